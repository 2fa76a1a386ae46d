/*
 * Hosts a pager of three email template lists with tabs and a toolbar whose up arrow acts as back.
 * onCreate inflates the layout, binds the view fields, attaches an EmailTemplateTabAdapter to the
 * pager and links the tab strip to it, then installs the toolbar as the action bar. Up navigation
 * goes through onBackPressed, which also finishes the activity.
 */
package com.dorrora.android.ui.screens.emailtpl;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.dorrora.android.R;
import com.dorrora.android.ui.screens.BaseScreenActivity;

public class EmailTemplateScreenActivity extends BaseScreenActivity {

    public static final int EMAIL_TEMPLATE_PAGE_SELECTED = 790;

    @BindView(R.id.view_pager)
    public ViewPager pager;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * The intent carries no extras; the activity needs no input to start.
     */
    public static Intent createLaunchIntent(final Context context){
        return new Intent(context, EmailTemplateScreenActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_template_page_selection);

        // pager, tabLayout and toolbar stay null until this bind runs, so it must come before any
        // use of them below.
        ButterKnife.bind(this);
        EmailTemplateTabAdapter adapter = new EmailTemplateTabAdapter(getSupportFragmentManager(), this);
        // With only three pages, a limit of 3 keeps every page's fragment view alive while
        // switching tabs, so lists are not rebuilt.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(adapter);
        // Tab labels come from the adapter's getPageTitle, so this has to follow setAdapter.
        tabLayout.setupWithViewPager(pager);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Email Templates");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Runs after setDisplayHomeAsUpEnabled(true), which gives the toolbar the up icon tinted
        // here; SRC_ATOP paints the icon in the black colour resource.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.md_black_1000), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up is treated exactly like the back key.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
