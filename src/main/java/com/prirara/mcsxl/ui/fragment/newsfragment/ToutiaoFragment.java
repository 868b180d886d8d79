/*
 * Lists news from the server category "top"; loading, display and error toasts all come from
 * NewsListFragment.
 */
package com.prirara.mcsxl.ui.fragment.newsfragment;

/**
 * 头条
 */
public class ToutiaoFragment extends NewsListFragment {
    @Override
    protected String getCategory() {
        return "top";
    }
}
