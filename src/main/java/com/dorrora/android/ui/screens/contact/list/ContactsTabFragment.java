/*
 * Hosts a tabbed pager of contact list pages and relays search and contact-change events to every
 * registered OnSearchListener. onCreateView binds the TabLayout and ViewPager and fills the pager
 * from ContactTabAdapter. onCreateOptionsMenu wires the toolbar search view so that a submitted
 * query, or a collapse of the search item, is broadcast to the listeners. Adding a contact from
 * the menu launches the create screen for a result, and onActivityResult turns successful results
 * into contactUpdated or contactCreated broadcasts. Listeners live in a copy-on-write list that is
 * emptied in onDestroy.
 */
package com.dorrora.android.ui.screens.contact.list;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.dorrora.android.R;
import com.dorrora.android.ui.Utils;
import com.dorrora.android.ui.screens.contact.create.CreateContactScreenActivity;

import java.util.concurrent.CopyOnWriteArrayList;

public class ContactsTabFragment extends Fragment {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    public static ContactsTabFragment newInstance() {

        return new ContactsTabFragment();
    }

    /**
     * Copy-on-write lets a listener add or remove listeners while a broadcast loop is iterating,
     * without a ConcurrentModificationException; each loop walks the snapshot taken when it
     * started.
     */
    private CopyOnWriteArrayList<OnSearchListener> onSearchListeners = new CopyOnWriteArrayList<>();

    public void addOnSearchListener(OnSearchListener onSearchListener){
        // Duplicates are not filtered, so adding the same listener twice makes it receive every
        // event twice, and one remove call drops only one of those entries.
        onSearchListeners.add(onSearchListener);
    }

    public void removeOnSearchListener(OnSearchListener onSearchListener){
        onSearchListeners.remove(onSearchListener);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked, so
        // neither the search item nor the add-contact item appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_contact_list, menu);
        Utils.changeMenuItemsColor(menu, getContext());

        MenuItem searchItem = menu.findItem(R.id.contact_search);

        Utils.changeMenuItemsColor(menu, getContext());

        SearchView searchView = (SearchView) searchItem.getActionView();
        // Keeps the query field expanded inside the action view instead of collapsing it to an
        // icon.
        searchView.setIconifiedByDefault(false);

        // The close button is found by the support library's internal view id, and the null check
        // covers a layout where it is absent.
        ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
        if (closeButton != null) {
            closeButton.setImageResource(R.drawable.ic_close_24px);
        }

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Only a submitted query is broadcast to listeners.
                onSearchQueryChanged(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves text changes to the SearchView's default handling, so
                // listeners hear nothing until the user submits.
                return false;
            }
        });

        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {

                // A null query tells listeners that the search item was closed.
                onSearchQueryChanged(null);
                return true;
            }
        });

        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(Color.BLACK);
    }

    private void onSearchQueryChanged(String query){

        for(OnSearchListener listener : onSearchListeners){
            listener.onSearchChanged(query);
        }
    }

    private void contactUpdated(boolean remainInTab){

        for(OnSearchListener listener : onSearchListeners){
            listener.contactUpdated(remainInTab);
        }
    }

    private void contactCreated(){

        for(OnSearchListener listener : onSearchListeners){
            listener.contactCreated();
        }
    }

    @Override
    public void onDestroy() {
        // Drops every listener so that registered pages are not referenced past this fragment's
        // lifetime.
        onSearchListeners.clear();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){

            case R.id.contact_list_add_contact:

                Intent intent = CreateContactScreenActivity.createLaunchIntent(getContext());
                // Request code 502 is matched in onActivityResult, where RESULT_OK becomes a
                // contactCreated broadcast.
                startActivityForResult(intent, 502);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // The checks are separate ifs rather than else-ifs, but the four codes differ, so at most
        // one branch runs per result. Results other than RESULT_OK are ignored. Code 500
        // broadcasts contactUpdated(true), 501 broadcasts contactUpdated(false), and both 502 and
        // 503 broadcast contactCreated.
        if(requestCode == 500 && resultCode == Activity.RESULT_OK){

            contactUpdated(true);
        }if(requestCode == 501 && resultCode == Activity.RESULT_OK){

            contactUpdated(false);
        }if(requestCode == 502 && resultCode == Activity.RESULT_OK){

            contactCreated();
        }if(requestCode == 503 && resultCode == Activity.RESULT_OK){

            contactCreated();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_tab_contact, container, false);
        ButterKnife.bind(this, view);

        // The child fragment manager scopes the page fragments to this fragment, so they are
        // restored and destroyed along with it.
        ContactTabAdapter tabAdapter = new ContactTabAdapter(getChildFragmentManager(), getContext());
        // Keeps up to two pages on each side of the current one alive instead of destroying them
        // when they are swiped out of view.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(tabAdapter);

        // Creates one tab per adapter page and keeps the tab selection and the pager position in
        // step.
        tabLayout.setupWithViewPager(viewPager);

        return view;
    }

    /**
     * Callbacks broadcast to every registered listener; a null query in onSearchChanged means the
     * search item was collapsed.
     */
    public interface OnSearchListener {

        void onSearchChanged(String query);
        void contactUpdated(boolean remainInTab);
        void contactCreated();
    }
}
