/*
 * Gives every screen fragment the same view binding and loading/error handling. ButterKnife binds
 * the fragment's annotated views once its view exists and unbinds them when the view is destroyed.
 * A single ProgressDialog is created on first use and reused afterwards. showError closes that
 * dialog before it shows a short toast.
 */
package com.example.entertainment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.navigation.androidx.AwesomeFragment;

/**
 * Binds each fragment's ButterKnife views and shows loading and error states.
 */
public class BaseFragment extends AwesomeFragment {

    private Unbinder unbinder;
    private ProgressDialog loading;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * The dialog is built on the first call from requireContext(), which throws if the fragment is
     * not attached; later calls reuse it and only replace the message.
     */
    public void showLoading(String text) {
        if (loading == null) {
            loading = new ProgressDialog(requireContext());
        }
        loading.setMessage(text);
        loading.show();
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    public void showError(String text) {
        hideLoading();
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show();
    }
}
