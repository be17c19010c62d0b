/*
 * Fragment that inflates the document layout and offers static helpers that ask
 * IDnowFragmentManager to show or hide it, identified by its class, on an eIDActivity.
 */
package de.valvidex.android.eid.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import de.valvidex.android.eid.Adapters.IDnowListDocumentAdapter;
import de.valvidex.android.eid.R;
import de.valvidex.android.eid.eIDActivity;

public class Fragment_Documents extends Fragment {

    Context context;
    private IDnowListDocumentAdapter listDocumentAdapter;

    public static void hideMe(eIDActivity activity) {
        IDnowFragmentManager.hideFragment(activity, Fragment_Documents.class);
    }

    public static void showMe(eIDActivity activity) {
        IDnowFragmentManager.showFragment(activity, Fragment_Documents.class);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_document, container, false);
        // The context field stays null until the first onCreateView call stores the hosting
        // activity.
        context = getActivity();

        return view;
    }


}
