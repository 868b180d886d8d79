/*
 * Lists news from the server category "caijing"; loading, display and error toasts all come from
 * NewsListFragment.
 */
package com.prirara.mcsxl.ui.fragment.newsfragment;

/**
 * 财经
 */
public class CaijingFragment extends NewsListFragment {
    @Override
    protected String getCategory() {
        return "caijing";
    }
}
