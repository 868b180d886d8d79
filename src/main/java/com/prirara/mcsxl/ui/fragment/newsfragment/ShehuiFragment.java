/*
 * Lists news from the server category "shehui"; loading, display and error toasts all come from
 * NewsListFragment.
 */
package com.prirara.mcsxl.ui.fragment.newsfragment;

/**
 * 社会
 */
public class ShehuiFragment extends NewsListFragment {
    @Override
    protected String getCategory() {
        return "shehui";
    }
}
