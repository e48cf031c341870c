/*
 * Offers two buttons that hand the user's choice back to the hosting RegisterActivity. The phone
 * button asks it to show fragment 1, and the e-mail button asks for fragment 2. Nothing happens
 * unless a RegisterActivity hosts the fragment.
 */
package com.drarorel.reader.core.account.subs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.drarorel.reader.R;
import com.drarorel.reader.core.account.main.activity.RegisterActivity;

/**
 * The registration offered when the server names no single way (or cannot be asked): the user
 * picks registration by phone or by e-mail, which RegisterActivity then shows.
 */
public class UnionRegisterFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_union_register, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.union_register_phone).setOnClickListener(this);
        view.findViewById(R.id.union_register_email).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // When the fragment is detached or hosted elsewhere, getActivity is not a RegisterActivity
        // and the click is ignored. instanceof is false for null, so a detached fragment cannot
        // fail on the cast.
        if (!(getActivity() instanceof RegisterActivity)) return;
        RegisterActivity activity = (RegisterActivity) getActivity();
        if (v.getId() == R.id.union_register_phone) {
            RegisterActivity.showFragment(activity, 1);
        } else if (v.getId() == R.id.union_register_email) {
            RegisterActivity.showFragment(activity, 2);
        }
    }
}
