/*
 * Builds the consent dialog: the caller sets the two actions, then show adds it under a fixed tag.
 * onCreate makes it non-cancellable. onCreateView fills the message from the arguments and wires
 * each button to dismiss and then run its action.
 */
package com.xiaofan.privacy.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import cn.opip.tool.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * First-use privacy prompt: shows the "contentMsg" argument with agree and disagree buttons. It
 * cannot be cancelled; either button closes it and runs its action.
 */
public final class FirstDialogFragment extends DialogFragment {
    /**
     * The actions are held only in fields, so a dialog the system recreates has none, and its
     * buttons just close it.
     */
    private Function0<Unit> onAgree;
    private Function0<Unit> onDisagree;

    public void setOnAgree(Function0<Unit> onAgree) {
        this.onAgree = onAgree;
    }

    public void setOnDisagree(Function0<Unit> onDisagree) {
        this.onDisagree = onDisagree;
    }

    public void show(FragmentManager manager) {
        show(manager, "FirstDialogFragment");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, back or a tap outside would close the dialog with neither action run.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.privacy_dialog_first, container, false);
        TextView tvContent = view.findViewById(R.id.tvContent);
        // requireArguments throws if no arguments were set, so the caller must supply a Bundle
        // holding "contentMsg".
        tvContent.setText(requireArguments().getString("contentMsg"));
        view.findViewById(R.id.btnAgree).setOnClickListener(v -> {
            // Dismissing comes first, so the dialog is already closing when the action runs.
            dismiss();
            if (onAgree != null) {
                onAgree.invoke();
            }
        });
        view.findViewById(R.id.btnDisagree).setOnClickListener(v -> {
            dismiss();
            if (onDisagree != null) {
                onDisagree.invoke();
            }
        });
        return view;
    }
}
