/*
 * Gives fragments the same toast and start-activity helpers as BaseActivity. Both use getActivity,
 * so the fragment must be attached when they are called.
 */
package com.belvoro.jfdh.base;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.belvoro.jfdh.utils.ToastUtils;

public class BaseFragment extends Fragment {

    public void showMessage(String msg) {
        ToastUtils.getInstance(getActivity()).showMessage(msg);
    }

    public void goToActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }
}
