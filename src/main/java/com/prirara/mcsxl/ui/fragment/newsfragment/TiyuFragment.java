/*
 * Lists news from the server category "tiyu"; loading, display and error toasts all come from
 * NewsListFragment.
 */
package com.prirara.mcsxl.ui.fragment.newsfragment;

/**
 * 体育
 */
public class TiyuFragment extends NewsListFragment {
    @Override
    protected String getCategory() {
        return "tiyu";
    }
}
