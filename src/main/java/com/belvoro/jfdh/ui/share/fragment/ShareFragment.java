/*
 * Shows the promotion page in a WebView wrapped by InWebView. A share button sends the same page
 * URL to the system chooser through ShareUtil. The wrapper is made in onCreateView and released
 * through myDestroy in onDestroyView, so each view lifetime gets its own wrapper.
 */
package com.belvoro.jfdh.ui.share.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.belvoro.jfdh.R;
import com.belvoro.jfdh.base.BaseFragment;
import com.belvoro.jfdh.http.HttpUrl;
import com.belvoro.jfdh.utils.ShareUtil;
import com.belvoro.jfdh.view.InWebView;

/**
 * 分享：带登录 cookie 打开推广页，右上角分享该页链接
 */
public class ShareFragment extends BaseFragment {

    private InWebView wv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout_* attributes on the XML root are not applied.
        // The fragment attaches the returned view itself.
        View layout = inflater.inflate(R.layout.fragment_share, null);
        WebView webView = layout.findViewById(R.id.share_wv);
        wv = new InWebView(webView, getActivity());
        wv.loadUrl1(getActivity(), HttpUrl.popularize);
        layout.findViewById(R.id.share_iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "积分兑换" is both the chooser title and the first line of the shared text. "分享" is
                // the second line and the URL the third.
                new ShareUtil(getActivity(), getActivity(), "积分兑换", "分享", HttpUrl.popularize);
            }
        });
        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released here rather than in onDestroy because the WebView belongs to the view hierarchy
        // being discarded; the next onCreateView builds a new wrapper.
        wv.myDestroy();
    }
}
