/*
 * Shows a dialog listing two contract partners. Tapping a row sends that partner's resource entry
 * name to the host through ChooseAffiliateDialogListener and dismisses the dialog, and the back
 * key asks the host to finish the app. onAttach casts the host context to the listener, so the
 * host must implement the interface before any tap or key press arrives. The fragment is retained
 * across host recreation, and onDestroyView clears the dismiss message so that tearing down a
 * retained instance's view does not dismiss the dialog.
 */
package de.oblelix.flatexde.ui.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import de.oblelix.awf.core.R;

public class ContractDialog extends DialogFragment {
	/**
	 * Assigned in onAttach; the key and row handlers rely on it being set by the time the dialog
	 * is shown.
	 */
	public ChooseAffiliateDialogListener listener;

	public interface ChooseAffiliateDialogListener {
		void affiliateValue(String id);
		void finishApp();
	}

	public ContractDialog() {
		// Empty constructor required for DialogFragment
		super();

		setRetainInstance(true);
	}

	/**
	 * Makes the host's CCI action-bar icon visible; does nothing when the fragment is detached or
	 * the host layout lacks that view.
	 */
	public final void showActionBarIcon() {
		Activity activity = getActivity();
		if (activity == null) {
			return;
		}
		View cciIcon = activity.findViewById(de.oblelix.awf.core.R.id.cci_actionbar_icon);
		if (cciIcon != null) {
			cciIcon.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Throws ClassCastException when the host does not implement
		// ChooseAffiliateDialogListener.
		listener = (ChooseAffiliateDialogListener) context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
	}

	@Override
	public void onDestroyView() {
		if (getDialog() != null && getRetainInstance()) {
			getDialog().setDismissMessage(null);
		}
		super.onDestroyView();
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// A null parent is passed because the builder places the view in the dialog's own
		// container.
		View oView = getActivity().getLayoutInflater().inflate(R.layout.affiliate_dialog, null);

		TextView tDialogTitle = oView.findViewById(R.id.dialogTitle);
		tDialogTitle.setText(getString(de.oblelix.flatexde.R.string.contract_dialog_title));
		tDialogTitle.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

		TextView tDialogText = oView.findViewById(R.id.dialogText);
		tDialogText.setText(getString(de.oblelix.flatexde.R.string.contract_dialog_message));
		// The Scroller and ScrollingMovementMethod let a long message scroll within its own
		// TextView.
		tDialogText.setScroller(new Scroller(getActivity()));
		tDialogText.setMovementMethod(new ScrollingMovementMethod());
		tDialogText.setVerticalScrollBarEnabled(true);
		tDialogText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

		oView.setVerticalScrollBarEnabled(true);

		builder.setView(oView);
		showActionBarIcon();
		// Back key finishes the app; all keys are consumed.
		builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
				// Acting only on ACTION_UP makes one back press call finishApp once instead of on
				// both down and up.
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
					listener.finishApp();
				}
				return true;
			}
		});


		// contract choices
		ListView oListView = oView.findViewById(R.id.listView1);
		// Each id is the resource entry name, for example "contract_mimevel_nl". This is the same
		// form SettingsFragment compares contract partners against.
		Contract[] oData = new Contract[]{
			new Contract(de.oblelix.flatexde.R.string.contract_mimevel_de, getResources().getResourceEntryName(de.oblelix.flatexde.R.string.contract_mimevel_de)),
			new Contract(de.oblelix.flatexde.R.string.contract_mimevel_nl, getResources().getResourceEntryName(de.oblelix.flatexde.R.string.contract_mimevel_nl))
		};

		// simple_list_item_1 shows each row through Contract.toString, which resolves the title
		// resource.
		ArrayAdapter<Contract> oAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, oData);
		oListView.setAdapter(oAdapter);

		//listener for selection
		oListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Contract source = (Contract) parent.getItemAtPosition(position);
				source.toString();

				// Sends the entry name, for example "contract_mimevel_de" for the first row, not
				// the displayed title.
				listener.affiliateValue(source.getId());
				ContractDialog.this.dismiss();
			}
		});

		Dialog dialog = builder.create();
		// Outside touches do not close the dialog, so picking a row or pressing back are the only
		// ways out.
		dialog.setCanceledOnTouchOutside(false);

		return dialog;
	}

	/**
	 * Non-static because toString uses the fragment's getString, which needs the fragment attached
	 * when rows are drawn.
	 */
	public class Contract {
		public final int titleResId;
		public final String id;

		public Contract(int titleResId, final String id) {
			this.titleResId = titleResId;
			this.id = id;
		}

		public String getId() {
			return id;
		}

		@Override
		@NonNull
		public String toString() {
			return String.valueOf(getString(titleResId));
		}
	}
}
