/*
 * Runs the app's main screen: a bottom bar of tabs plus a popup menu of further tabs, where each
 * tab with a fragment class is shown by swapping its NavigationFragment into the fragment
 * container, with a search view and an add-content menu layered on top. onCreate builds the tab
 * lists, makes one fragment per tab, and wires up the bottom bar, the popup menu and the
 * add-content listener. The injected NavigationScreenPresenter is attached in onResume and
 * detached in onPause, and it drives titles, dialogs and screen launches through the View methods.
 * Recording and importing first check permissions, then call the presenter, then open either the
 * recording screen or the file picker, whose result returns in onActivityResult. Search and
 * spinner events reach fragments through gated callbacks that fragments register and that are
 * cleared when the activity finishes.
 */
package com.dorrora.android.ui.screens.navigation;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.dorrora.android.R;
import com.dorrora.android.api.path.messages.Message;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.dialog.ExitAppDialog;
import com.dorrora.android.ui.dialog.ResumeRecordingDialog;
import com.dorrora.android.ui.screens.BaseScreenActivity;
import com.dorrora.android.ui.screens.navigation.di.DaggerNavigationScreenComponent;
import com.dorrora.android.ui.screens.navigation.di.NavigationScreenComponent;
import com.dorrora.android.ui.screens.profile.ProfilePresenter;
import com.dorrora.android.ui.screens.recording.RecordingScreenActivity;
import com.dorrora.android.ui.screens.scripts.list.ScriptListFragment;
import com.dorrora.android.ui.widgets.AddContentMenuView;
import com.roughike.bottombar.BottomBar;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.models.sort.SortingTypes;
import droidninja.filepicker.utils.Orientation;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

import static com.dorrora.android.ui.screens.navigation.NavigationTab.CONTACTS;
import static com.dorrora.android.ui.screens.navigation.NavigationTab.EMAILS;
import static com.dorrora.android.ui.screens.navigation.NavigationTab.LIBRARY;
import static com.dorrora.android.ui.screens.navigation.NavigationTab.LINKS;
import static com.dorrora.android.ui.screens.navigation.NavigationTab.PROFILE;
import static com.dorrora.android.ui.screens.navigation.NavigationTab.SCRIPTS;

public class NavigationScreenActivity extends BaseScreenActivity implements NavigationScreenPresenter.View {

    /**
     * Snackbar duration in milliseconds, so messages and errors stay up for five seconds.
     */
    private static final int SNACKBAR_TIMEOUT = 5000;

    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.bottom_navigation) BottomBar bottomNavigation;
    @BindView(R.id.search_view) MaterialSearchView materialSearchView;
    @BindView(R.id.add_content_menu) AddContentMenuView addContentMenuView;

    @Inject NavigationScreenPresenter presenter;
    @Inject ProfilePresenter profilePresenter;
    @Inject UserPersistence userPersistence;

    /**
     * Single object that the search view listeners always call; registerSearchCallback sets the
     * fragment callback it decorates, and onDestroy clears it when the activity finishes.
     */
    private GatedSearchCallback gatedSearchCallback;
    /**
     * Only created in setTitleOptions, so it may still be null; onDestroy checks for null before
     * clearing its decorated callback.
     */
    private GatedSpinnerCallback gatedSpinnerCallback;

    /**
     * One fragment instance per tab that has a fragment class, bottom-bar tabs first and then menu
     * tabs; tabSelected and onCreateScript find a tab's fragment by exact class match, so
     * selecting a tab again reuses the same instance.
     */
    List<NavigationFragment> fragments;
    private MaterialDialog importingDialog;
    private PopupMenu navigationPopupMenu;
    private List<NavigationTab> bottomBarTabs;
    private List<NavigationTab> menuTabs;
    /**
     * Set when the delayed library switch from onCreate fires after state has been saved; onResume
     * clears it and performs the switch.
     */
    private boolean pendingLibraryTab;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 233 is the file picker's media request code
        if(requestCode == 233){
            // The "SELECTED_PHOTOS" extra holds the picked paths; showSelectVideo limits the
            // picker to one item with setMaxCount(1), so only the first path is passed to
            // importVideo.
            if(resultCode == Activity.RESULT_OK && data != null){
                List<String> photoPaths = new ArrayList<>();
                photoPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                Timber.d(photoPaths.toString());
                presenter.importVideo(photoPaths.get(0));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_screen);
        // Injection must come before the userPersistence and presenter reads below, and binding
        // must come before setSupportActionBar uses the toolbar.
        getComponent().inject(this);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        // Built once here; showImporting shows and hides this same instance, and onDestroy
        // dismisses it.
        createIndeterminateImportingDialog();

        bottomBarTabs = new ArrayList<>();
        menuTabs = new ArrayList<>();

        // Both branches build the same lists: bottom bar LIBRARY, RECORD, EMAILS, MENU and popup
        // menu SCRIPTS, CONTACTS, PROFILE; doTabSelected uses bottomBarTabs to decide whether a
        // tab can be highlighted on the bar.
        if (userPersistence.showFeed()) {
            bottomBarTabs.add(NavigationTab.LIBRARY);
            bottomBarTabs.add(NavigationTab.RECORD);
            bottomBarTabs.add(NavigationTab.EMAILS);
            bottomBarTabs.add(NavigationTab.MENU);


            menuTabs.add(NavigationTab.SCRIPTS);
            menuTabs.add(NavigationTab.CONTACTS);
            menuTabs.add(NavigationTab.PROFILE);

        } else {
            bottomBarTabs.add(NavigationTab.LIBRARY);
            bottomBarTabs.add(NavigationTab.RECORD);
            bottomBarTabs.add(NavigationTab.EMAILS);
            bottomBarTabs.add(NavigationTab.MENU);


            menuTabs.add(NavigationTab.SCRIPTS);
            menuTabs.add(NavigationTab.CONTACTS);
            menuTabs.add(NavigationTab.PROFILE);
        }

        // The bar's items come from this XML resource, not from bottomBarTabs, so its ids must
        // match the R.id.tab_* cases in selectTab and the ids returned by NavigationTab.getId().
        bottomNavigation.setItems(R.xml.bottom_bar_tabs);

        fragments = new ArrayList<>();

        // A tab whose getNavigationFragmentClass returns null adds no fragment.
        generateFragments(bottomBarTabs);
        generateFragments(menuTabs);

        // Must run after ButterKnife.bind, because the popup is anchored to bottomNavigation.
        setupNavigationPopupMenu(menuTabs);

        // The predicate is true only for record and menu, the two ids that selectTab handles by
        // opening a menu instead of showing a fragment.
        bottomNavigation.setConsumeFocusInterceptor(tabId -> tabId == R.id.tab_record || tabId == R.id.tab_menu);
        // Reselecting the menu tab reopens the popup and reselecting record toggles the
        // add-content menu again; reselecting a fragment tab does nothing.
        bottomNavigation.setOnTabReselectListener(tabId -> {
            if (tabId == R.id.tab_menu) {
                navigationPopupMenu.show();
            } else if (tabId == R.id.tab_record) {
                createContent();
            }

        });
        // Every bar selection goes through selectTab, which throws IllegalArgumentException for an
        // id it has no case for.
        bottomNavigation.setOnTabSelectListener(tabId -> selectTab(tabId), false);

        // Created before onResume installs the search listeners that call into it.
        gatedSearchCallback = new GatedSearchCallback();

        materialSearchView.setVoiceSearch(true);
        materialSearchView.setSubmitOnClick(true);

        addContentMenuView.bringToFront();
        addContentMenuView.setAddContentListener(new AddContentMenuView.AddContentListener() {
            @Override
            public void onCreateVideo() {
                createVideo();
                addContentMenuView.showMenu(false);
            }

            @Override
            public void onSelectVideo() {
                selectVideo();
                addContentMenuView.showMenu(false);
            }

            @Override
            public void onCreateScript() {
                doTabSelected(SCRIPTS);
                addContentMenuView.showMenu(false);
                // The fragment transaction from doTabSelected is committed asynchronously, so the
                // script fragment is looked up and told to create a script 500 ms later rather
                // than immediately.
                new Handler().postDelayed(()->{
                    NavigationFragment scriptFragment = null;
                    for(NavigationFragment fragment : fragments){
                        if(fragment.getClass().equals(SCRIPTS.getNavigationFragmentClass())){
                            scriptFragment = fragment;
                            break;
                        }
                    }
                    // If no fragment has the scripts class, nothing happens.
                    if(scriptFragment == null){
                        return;
                    }
                    // The cast succeeds only while SCRIPTS's fragment class is ScriptListFragment
                    // or one of its subclasses; any other class throws ClassCastException.
                    ScriptListFragment scriptListFragment = (ScriptListFragment)scriptFragment;
                    scriptListFragment.createScript();
                }, 500);
            }
        });

        // Runs once per onCreate; the view itself is attached later, in onResume.
        presenter.initialise();

        if(getIntent() != null) {
            // A "tab_screen" extra of "lib" opens the library 700 ms later, after onCreate has
            // returned, or at the next onResume if the state was already saved.
            if ("lib".equals(getIntent().getStringExtra("tab_screen"))) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // Committing a fragment transaction after state is saved throws
                        // IllegalStateException, so the switch is deferred to onResume through
                        // pendingLibraryTab.
                        if (getSupportFragmentManager().isStateSaved()) {
                            pendingLibraryTab = true;
                            return;
                        }
                        doTabSelected(LIBRARY);
                    }
                }, 700);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The search listeners are set here and removed in onPause, so search events reach the
        // gated callback only while the activity is in the foreground.
        materialSearchView.setOnSearchViewListener(searchViewListener);
        materialSearchView.setOnQueryTextListener(onQueryTextListener);
        // Pairs with detachView in onPause; the presenter reaches this view only between the two
        // calls.
        presenter.attachView(this);
        // Runs after attachView, so the presenter calls inside tabSelected happen while the view
        // is attached.
        if (pendingLibraryTab) {
            pendingLibraryTab = false;
            doTabSelected(LIBRARY);
        }
    }

    @Override
    protected void onPause() {
        materialSearchView.setOnSearchViewListener(null);
        materialSearchView.setOnQueryTextListener(null);
        presenter.detachView();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Runs on every destroy, including configuration changes, so the dialog window does not
        // outlive the activity instance that created it.
        importingDialog.dismiss();
        super.onDestroy();
        // Only on a real finish are the cached component removed and the presenters destroyed; on
        // recreation getComponent finds the component still stored under its KEY.
        if (isFinishing()) {
            ComponentManager.get().removeComponent(NavigationScreenComponent.KEY);
            if(gatedSearchCallback != null) {
                gatedSearchCallback.setDecorated(null);
            }
            if(gatedSpinnerCallback != null) {
                gatedSpinnerCallback.setDecorated(null);
            }
            if(profilePresenter != null){
                profilePresenter.destroy();
            }
            if(presenter != null) {
                presenter.destroy();
            }
        }
    }

    private void createIndeterminateImportingDialog(){
        // Indeterminate progress dialog that a tap outside cannot dismiss; showImporting toggles
        // it.
        importingDialog = new MaterialDialog.Builder(this)
                .title("Importing Video")
                .content("Please wait...")
                .progress(true, 0)
                .progressIndeterminateStyle(false)
                .canceledOnTouchOutside(false)
                .build();
    }

    private NavigationScreenComponent getComponent() {
        // Returns the component cached under KEY, and builds and caches one from the app component
        // only when none is stored, so it lasts across recreation until onDestroy removes it.
        NavigationScreenComponent component = (NavigationScreenComponent) ComponentManager.get().getComponent(NavigationScreenComponent.KEY);
        if (component == null) {
            component = DaggerNavigationScreenComponent.builder()
                    .appComponent(ComponentManager.get().getAppComponent())
                    .build();
            ComponentManager.get().putComponent(NavigationScreenComponent.KEY, component);
        }
        return component;
    }

    private void generateFragments(List<NavigationTab> tabs){
        //Dynamically create fragment list
        for(NavigationTab tab : tabs){
            Class<?> fragmentClass = tab.getNavigationFragmentClass();
            if(fragmentClass != null){
                try {
                    // Uses the public no-argument constructor through reflection; if construction
                    // or the cast throws, the stack trace is printed and that tab simply gets no
                    // fragment, so selecting it later replaces nothing.
                    NavigationFragment fragment = (NavigationFragment)fragmentClass.newInstance();
                    fragments.add(fragment);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void setupNavigationPopupMenu(List<NavigationTab> tabs){
        NavigationScreenActivity activity = this;
        // Right-aligned popup anchored to the bottom bar.
        navigationPopupMenu = new PopupMenu(this, bottomNavigation, Gravity.RIGHT);

        for(int i = 0; i < tabs.size(); i++){
            NavigationTab tab = tabs.get(i);
            // Item id is the tab's id and order is its list index (SCRIPTS 0, CONTACTS 1, PROFILE
            // 2), so the click handler can map an item back to its tab by id.
            navigationPopupMenu.getMenu().add(Menu.NONE, tab.getId(), i, tab.getBottomBarTitle());
        }

        navigationPopupMenu.setOnMenuItemClickListener(item -> {
            // Scans every NavigationTab for the clicked id and shows it through tabSelected
            // directly, without going through selectTab's switch.
            for(NavigationTab tab : NavigationTab.values()){
                if(item.getItemId() == tab.getId()){
                    activity.tabSelected(tab);
                }
            }

            // Menu tabs are not on the bar, so every bar tab is deselected after one is picked.
            activity.bottomNavigation.deselectAllTabs(true);
            return true;
        });
    }

    @Override
    public void showMessage(String message) {
        // Messages and errors are shown the same way, as a Snackbar anchored to the bottom bar.
        Snackbar.make(bottomNavigation, message, SNACKBAR_TIMEOUT).show();
    }

    @Override
    public void showError(String message) {
        Snackbar.make(bottomNavigation, message, SNACKBAR_TIMEOUT).show();
    }

    @Override
    public void doTabSelected(NavigationTab tab) {
        // A tab that is on the bottom bar is also highlighted there; any other tab, such as
        // SCRIPTS, deselects every bar tab instead. Both paths then go through selectTab with the
        // tab's id.
        for(NavigationTab bottomBarTab : bottomBarTabs){
            if(bottomBarTab.equals(tab)){
                bottomNavigation.selectTabWithId(tab.getId());
                selectTab(tab.getId());
                return;
            }
        }
        bottomNavigation.deselectAllTabs(false);
        selectTab(tab.getId());
    }


    private void selectTab(int tabId) {
        //Always hide by default.
        addContentMenuView.showMenu(false);

        // Fragment tabs pass false to ignoreCurrentTabPosition and then call tabSelected; record
        // and menu pass true and open a menu without changing the fragment.
        switch (tabId) {
            case R.id.tab_contacts:
                bottomNavigation.ignoreCurrentTabPosition(false);
                tabSelected(CONTACTS);
                break;
            case R.id.tab_emails:
                bottomNavigation.ignoreCurrentTabPosition(false);
                tabSelected(EMAILS);
                break;
            case R.id.tab_library:
                bottomNavigation.ignoreCurrentTabPosition(false);
                tabSelected(LIBRARY);
                break;
            case R.id.tab_links:
                bottomNavigation.ignoreCurrentTabPosition(false);
                tabSelected(LINKS);
                break;
            case R.id.tab_menu:
                //These are mock tabs and should never resize the navigation bar.
                bottomNavigation.ignoreCurrentTabPosition(true);
                navigationPopupMenu.show();
                break;
            case R.id.tab_profile:
                bottomNavigation.ignoreCurrentTabPosition(false);
                tabSelected(PROFILE);
                break;
            case R.id.tab_record:
                //These are mock tabs and should never resize the navigation bar.
                bottomNavigation.ignoreCurrentTabPosition(true);
                createContent();
                break;
            case R.id.tab_scripts:
                bottomNavigation.ignoreCurrentTabPosition(false);
                tabSelected(SCRIPTS);
                break;
            default:
                // Any id without a case here, for example an item added to bottom_bar_tabs.xml
                // alone, throws.
                throw new IllegalArgumentException("Invalid tab selected " + tabId);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search; otherwise ExitAppDialog asks for confirmation, and
        // exitDialogCallback runs the default back handling.
        if (materialSearchView.isSearchOpen()) {
            materialSearchView.closeSearch();
            return;
        }

        new ExitAppDialog(this, exitDialogCallback).showDialog();
    }

    @Override
    public void enableSearch(MenuItem item) {
        materialSearchView.setMenuItem(item);
    }

    @Override
    public void registerSearchCallback(SearchCallback callback) {
        // Replaces any earlier callback, so only the last registered fragment receives search
        // events.
        gatedSearchCallback.setDecorated(callback);
    }

    @Override
    public void registerNavSpinnerCallback(SpinnerCallback callback) {
        gatedSpinnerCallback.setDecorated(callback);
    }

    @Override
    public void showResumeRecording(boolean canResume) {
        // Resume opens the recording screen directly, new recording goes back through the
        // presenter, and select video opens the file picker.
        new ResumeRecordingDialog(this, new ResumeRecordingDialog.ResumeListener() {
            @Override
            public void resume() {
                Intent intent = RecordingScreenActivity.createLaunchIntent(NavigationScreenActivity.this);
                startActivity(intent);
            }

            @Override
            public void newRecording() {
                presenter.onNewRecordingRequested();
            }

            @Override
            public void selectVideo() {
                showSelectVideo();
            }
        }, canResume).showDialog();
    }

    @Override
    public void showNewRecording() {
        startActivity(RecordingScreenActivity.createLaunchIntent(this));
    }

    @Override
    public void setTitle(String title) {
        // A null title clears the toolbar title; any other value is set as given.
        if(title == null){
            toolbar.setTitle(null);
            return;
        }
        toolbar.setTitle(title);
    }

    @Override
    public void setTitleOptions(List<String> titleOptions, int selectedPosition) {
        // Each call replaces gatedSpinnerCallback with a new instance, so a callback registered
        // through registerNavSpinnerCallback before this call is no longer held by this field.
        gatedSpinnerCallback = new GatedSpinnerCallback();
    }

    //region Select Video

    @Override
    public void showSelectVideo() {
        // File extensions offered under the "Videos" entry of the picker.
        String[] mediaTypes = new String[]{".mp4", ".mpg", ".mpeg"};
        // Single-video picker; pickPhoto starts it for a result, which returns to onActivityResult
        // with request code 233.
        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .enableVideoPicker(true)
                .enableImagePicker(false)
                .enableSelectAll(false)
                .withOrientation(Orientation.PORTRAIT_ONLY)
                .showGifs(false)
                .showFolderView(true)
                .enableDocSupport(false)
                .enableCameraSupport(false)
                .addFileSupport("Videos", mediaTypes)
                .sortDocumentsBy(SortingTypes.name)
                .pickPhoto(this);
    }

    @Override
    public void showEditingScreen() {
        startActivity(RecordingScreenActivity.createLaunchIntent(this));
    }

    @Override
    public void showImporting(boolean show) {
        if(show){
            // Shows or hides the one dialog built in createIndeterminateImportingDialog.
            importingDialog.show();
        } else {
            importingDialog.dismiss();
        }
    }

    //endregion

    //region Link Sharing

    @Override
    public void shareLink(final Message message){
        Handler handler = new Handler();
        // After 500 ms opens a share chooser carrying the message's link URL as plain text.
        handler.postDelayed(()->{
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, message.getLinkUrl());
            sharingIntent.setType("text/plain");
            startActivity(Intent.createChooser(sharingIntent, "Share Link URL…"));
        }, 500);

    }

    //endregion

    //region Navigation

    private void tabSelected(NavigationTab tab) {
        //Change the title based on tab
        presenter.setTitle(tab.getActionBarTitle());

        //Invalidate the menu to pick up any new menu options.
        invalidateOptionsMenu();

        //Set the navigation fragment based on the selected tab
        for(NavigationFragment fragment : fragments){
            // The first fragment whose class equals the tab's fragment class replaces the
            // container's contents with fade animations, and the presenter is told that fragment's
            // own tab; if none matches, only the title and options menu change.
            if(fragment.getClass().equals(tab.getNavigationFragmentClass())){
                getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                        .replace(R.id.fragment_container, fragment)
                        .commit();
                presenter.onTabSelected(fragment.getNavigationTab());
                break;
            }
        }

    }

    private void createContent() {
        // Raised above the other views so the menu draws over the fragment container.
        addContentMenuView.bringToFront();

        //Toggle the create content menu view.
        boolean shouldShow = !addContentMenuView.isShowing();
        // Toggles the menu: a hidden menu is shown and a visible one is hidden.
        addContentMenuView.showMenu(shouldShow);

    }

    private void showAddContentMenu(boolean show) {
    }

    //endregion

    //region Select and Create Video

    private PermissionListener recordPermissionlistener = new PermissionListener() {
        // Used when createVideo had to request CAMERA and RECORD_AUDIO; a grant makes the same
        // presenter call as when both were already held, and a denial does nothing here.
        @Override
        public void onPermissionGranted() {
            presenter.onRecordingRequested();
        }

        @Override
        public void onPermissionDenied(ArrayList<String> deniedPermissions) { }
    };

    private PermissionListener selectPermissionlistener = new PermissionListener() {
        // Used when selectVideo had to request storage access; a grant makes the same presenter
        // call as when access was already held, and a denial does nothing here.
        @Override
        public void onPermissionGranted() {
            presenter.onSelectVideoRequested();
        }

        @Override
        public void onPermissionDenied(ArrayList<String> deniedPermissions) { }
    };

    final void createVideo() {
        // Both permissions are needed; if either is missing, both are requested together and the
        // outcome goes to recordPermissionlistener, with the denied message shown if the user
        // refuses.
        if(hasCameraPermissions() && hasAudioPermissions()){
            presenter.onRecordingRequested();
        } else {
            new TedPermission(this)
                    .setPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    .setPermissionListener(recordPermissionlistener)
                    .setDeniedMessage("If you reject this permission, you cannot record a video with Dorrora\n\nPlease turn on permissions at [Setting] > [Permission]")
                    .check();
        }
    }

    final void selectVideo() {
        // Only read access is checked here, while the request asks for write and read together;
        // the outcome goes to selectPermissionlistener.
        if(hasReadStoragePermissions()) {
            presenter.onSelectVideoRequested();
        } else {
            new TedPermission(this)
                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .setPermissionListener(selectPermissionlistener)
                    .setDeniedMessage("If you reject this permission, you cannot import a video into Dorrora\n\nPlease turn on permissions at [Setting] > [Permission]")
                    .check();
        }
    }

    private boolean hasCameraPermissions() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasReadStoragePermissions() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasAudioPermissions() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    //endregion

    private class NavSpinnerAdapter extends ArrayAdapter<String> {

        /**
         * Kept to get the layout inflater in getDropDownView.
         */
        private Context context;

        public NavSpinnerAdapter(Context context, List<String> objects) {
            super(context, android.R.layout.simple_spinner_item, objects);
            this.context = context;
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }

        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // The closed spinner shows the item in white text.
            View view = super.getView(position, convertView, parent);
            TextView textView = (TextView) view.findViewById(android.R.id.text1);
            textView.setTextColor(Color.WHITE);
            textView.setText(getItem(position));
            return view;
        }

        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // Inflates a new platform drop-down row on each call and sets the item in white text.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            TextView tv = (TextView) v.findViewById(android.R.id.text1);
            tv.setTextColor(Color.WHITE);
            tv.setText(getItem(position));
            return v;
        }
    }

    //region Search and Spinner Gated Callbacks

    private MaterialSearchView.SearchViewListener searchViewListener = new MaterialSearchView.SearchViewListener() {
        @Override public void onSearchViewShown() {
            // The bottom bar is hidden while search is open and shown again on close, and the
            // gated callback is told of both.
            bottomNavigation.setVisibility(View.GONE);
            gatedSearchCallback.searchOpen();
        }

        @Override public void onSearchViewClosed() {
            bottomNavigation.setVisibility(View.VISIBLE);
            gatedSearchCallback.searchClosed();
        }
    };

    private MaterialSearchView.OnQueryTextListener onQueryTextListener = new MaterialSearchView.OnQueryTextListener() {
        // Both submit and each text change send the query to the gated callback, so results follow
        // the typing; returning true marks the event as handled.
        @DebugLog @Override
        public boolean onQueryTextSubmit(String s) {
            gatedSearchCallback.searchText(s);
            return true;
        }

        @DebugLog @Override
        public boolean onQueryTextChange(String s) {
            gatedSearchCallback.searchText(s);
            return true;
        }
    };

    /**
     * Calls the activity's super.onBackPressed directly, skipping this class's override, so
     * confirming runs the default back handling instead of showing the dialog again.
     */
    private ExitAppDialog.ExitDialogCallback exitDialogCallback = () -> NavigationScreenActivity.super.onBackPressed();

    //endregion


}
