package de.valvidex.android.eid;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import de.valvidex.android.eid.fragments.Fragment_Documents;
import de.valvidex.sdk.Activities.BaseActivity;
import de.valvidex.sdk.Activities.EidDataModel;

/**
 * The eID screen: takes the identification's data (company, transaction token, end point) handed
 * in EXTRA_EID_DATA and shows its steps as fragments in R.id.activity_eid, the documents first.
 */
public class eIDActivity extends BaseActivity {

    /** The identification's data, an EidDataModel as JSON. */
    public static final String EXTRA_EID_DATA = "eidData";

    EidDataModel eidData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eid);
        eidData = new Gson().fromJson(getIntent().getStringExtra(EXTRA_EID_DATA), EidDataModel.class);
        if (savedInstanceState == null) {
            Fragment_Documents.showMe(this);
        }
    }
}
