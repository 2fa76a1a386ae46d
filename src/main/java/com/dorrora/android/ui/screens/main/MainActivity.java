/*
 * Runs the app's home screen: a toolbar and drawer menu that swap section fragments into one
 * container, plus a floating add button that fans out three actions (new script, video import,
 * recording). onCreate injects presenters from components cached in ComponentManager, wires the
 * views and listeners, and opens the library section on a fresh start. onResume attaches both
 * presenters and onPause detaches them. Every section change goes through openFragmentById, which
 * records lastOpenedFragmentId for the duplicate-tap check and for onSaveInstanceState. The add
 * button's open or closed state lives in isFabRotate, and each rotateFab call returns the new
 * state so the caller can store it.
 */
package com.dorrora.android.ui.screens.main;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.dorrora.android.R;
import com.dorrora.android.api.path.messages.Message;
import com.dorrora.android.data.persistence.prefs.Preferences;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.dialog.ExitAppDialog;
import com.dorrora.android.ui.screens.BaseScreenActivity;
import com.dorrora.android.ui.screens.activity.list.EmailsListFragment;
import com.dorrora.android.ui.screens.activity.list.LinksListFragment;
import com.dorrora.android.ui.screens.contact.list.ContactsTabFragment;
import com.dorrora.android.ui.screens.drafts.DraftsScreenFragments;
import com.dorrora.android.ui.screens.library.list.LibraryTabFragment;
import com.dorrora.android.ui.screens.login.LoginScreenActivity;
import com.dorrora.android.ui.screens.main.di.DaggerMainActivityComponent;
import com.dorrora.android.ui.screens.main.di.MainActivityComponent;
import com.dorrora.android.ui.screens.navigation.GatedSpinnerCallback;
import com.dorrora.android.ui.screens.navigation.NavigationScreenPresenter;
import com.dorrora.android.ui.screens.navigation.NavigationTab;
import com.dorrora.android.ui.screens.navigation.SearchCallback;
import com.dorrora.android.ui.screens.navigation.SpinnerCallback;
import com.dorrora.android.ui.screens.navigation.di.DaggerNavigationScreenComponent;
import com.dorrora.android.ui.screens.navigation.di.NavigationScreenComponent;
import com.dorrora.android.ui.screens.profile.ProfileFragment;
import com.dorrora.android.ui.screens.recording.RecordingScreenActivity;
import com.dorrora.android.ui.screens.scripts.create.CreateScriptScreenActivity;
import com.dorrora.android.ui.screens.scripts.list.ScriptListFragment;
import com.rollbar.android.Rollbar;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.models.sort.SortingTypes;
import droidninja.filepicker.utils.Orientation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Serves as the view for both presenters and as the drawer's item listener; the presenters are
 * given this activity in onResume and released in onPause.
 */
public class MainActivity extends BaseScreenActivity implements MainActivityPresenter.View,
        NavigationScreenPresenter.View, NavigationView.OnNavigationItemSelectedListener {

    /**
     * The main add button; each tap opens or closes the three action rows, and its rotation and
     * colours show which.
     */
    FloatingActionButton fab;
    /**
     * Bundle key under which the open drawer item id is saved and read back when the activity is
     * recreated.
     */
    private final String LAST_OPENED_FRAGMENT_ID = "LAST_OPENED_FRAGMENT_ID";

    /**
     * Filled by getComponent().inject(this) in onCreate; supplies the avatar URL, video size
     * limit, video import and logout.
     */
    @Inject
    MainActivityPresenter presenter;
    /** The home fragments' presenter: their messages, errors and tab changes come here. */
    private NavigationScreenPresenter navigationScreenPresenter;
    /** Passes the title spinner's choice to the callback of the section that set its options. */
    private GatedSpinnerCallback gatedSpinnerCallback = new GatedSpinnerCallback();

    /**
     * Rows that slide in above the add button; showIn and showOut animate each one.
     */
    private LinearLayout createScriptWrapper, recordWrapper, uploadWrapper;
    /**
     * The labels beside the small buttons are clickable too; userName is the drawer header's name
     * view, which opens settings when tapped.
     */
    private TextView createScriptLabel, uploadScriptLabel, recordLabel, userName;
    /**
     * Layer behind the action rows: tinted and clickable only while they are open, so a tap
     * outside the rows closes them.
     */
    private RelativeLayout fabWrapper;
    private FloatingActionButton createScriptFab, uploadFab, recordFab;

    private NavigationView navigationView;
    private DrawerLayout drawer;
    private ImageView avatar;
    /**
     * Built once in onCreate, toggled by showImporting and dismissed in onDestroy.
     */
    private MaterialDialog importingDialog;
    /**
     * Supplies the endpoint passed to Rollbar in onCreate.
     */
    @Inject
    Preferences preferences;
    /**
     * Drawer item id of the section last opened, 0 until the first openFragmentById; tapping the
     * same item again only closes the drawer.
     */
    private int lastOpenedFragmentId;

    /**
     * Indeterminate progress dialog that can't be closed by touching outside it; it is built in
     * onCreate, before the presenter is attached in onResume.
     */
    private void createIndeterminateImportingDialog() {
        importingDialog = new MaterialDialog.Builder(this)
                .title("Importing Video")
                .content("Please wait...")
                .progress(true, 0)
                .progressIndeterminateStyle(false)
                .canceledOnTouchOutside(false)
                .build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);
        // Must run before anything reads presenter or preferences: inject fills the @Inject
        // fields, and getComponent also sets navigationScreenPresenter, which onResume uses.
        getComponent().inject(this);
        ButterKnife.bind(this);
        // Starts Rollbar error reporting with the key from string resources and the endpoint
        // stored in preferences.
        Rollbar.init(this, getString(R.string.rollbar_api_key), preferences.getEndpoint(), true, true);
        createIndeterminateImportingDialog();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
        }

        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);

        if (getSupportActionBar() != null) {
            // Links the toolbar's home icon to the drawer; the two string ids are the toggle's
            // accessibility descriptions for opening and closing it.
            ActionBarDrawerToggle toggle =
                    new ActionBarDrawerToggle(this, drawer, toolbar, R.string.create_link, R.string.menu_library) {
                        @Override
                        public void onDrawerClosed(View drawerView) {
                            // Asks for the options menu to be rebuilt once the drawer has closed.
                            supportInvalidateOptionsMenu();
                        }

                        @Override
                        public void onDrawerOpened(View drawerView) {
                            // The avatar is reloaded each time the drawer opens, from whatever URL
                            // the presenter holds at that moment.
                            updateAvatar(presenter.getAvatarUrl());
                            supportInvalidateOptionsMenu();
                        }
                    };
            toggle.setDrawerIndicatorEnabled(true);
            drawer.addDrawerListener(toggle);
            // Draws the indicator to match whether the drawer is currently open or closed.
            toggle.syncState();
        }

        fab = findViewById(R.id.fab);
        // Both views come from the navigation view's first header.
        userName = navigationView.getHeaderView(0).findViewById(R.id.user_name);
        avatar = navigationView.getHeaderView(0).findViewById(R.id.avatar);
        navigationView.getMenu().findItem(R.id.nav_logout);
        recordWrapper = findViewById(R.id.record_wrapper);
        uploadWrapper = findViewById(R.id.upload_wrapper);
        createScriptWrapper = findViewById(R.id.create_script_wrapper);
        createScriptLabel = findViewById(R.id.create_script_label);
        uploadScriptLabel = findViewById(R.id.upload_script_label);
        recordLabel = findViewById(R.id.record_label);
        createScriptFab = findViewById(R.id.create_script_fab);
        uploadFab = findViewById(R.id.upload_fab);
        recordFab = findViewById(R.id.record_fab);
        fabWrapper = findViewById(R.id.fab_wrapper);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // rotateFab returns the state it applied, so the flag flips on each tap: false
                // becomes true and opens the rows, true becomes false and closes them.
                isFabRotate = rotateFab(view, !isFabRotate);
            }
        });

        // Each small button shares one listener with its label, so tapping either does the same
        // thing.
        recordFab.setOnClickListener(openRecordListener);
        recordLabel.setOnClickListener(openRecordListener);

        createScriptFab.setOnClickListener(openCreateScriptListener);
        createScriptLabel.setOnClickListener(openCreateScriptListener);

        uploadFab.setOnClickListener(openUploadListener);
        uploadScriptLabel.setOnClickListener(openUploadListener);

        // Delegates to this activity's own override, which skips reopening the section that is
        // already shown.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                return MainActivity.this.onNavigationItemSelected(item);
            }
        });

        // Raises the drawer's menu above its sibling views so that it draws on top and receives
        // the taps.
        navigationView.bringToFront();

        // Posted, so the first screen opens only after onCreate has returned. Only on a fresh start:
        // a recreated activity reopens its saved section in onRestoreInstanceState.
        if (savedInstanceState == null) new Handler().post(new Runnable() {
            @Override
            public void run() {
                openFragmentById(R.id.nav_library);
            }
        });

        // Tapping the header name or the avatar opens the settings section.
        userName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFragmentById(R.id.nav_settings);
            }
        });

        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFragmentById(R.id.nav_settings);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the video picker
        if (requestCode == 233 && resultCode == RESULT_OK && data != null) {
            // Only the first selected path is imported, which agrees with setMaxCount(1) in
            // showSelectVideo.
            List<String> photoPaths = new ArrayList<>();
            photoPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
            Timber.d(photoPaths.toString());
            presenter.importVideo(photoPaths.get(0));
        }
        // A script made from the add button: the scripts list, when shown, reloads as for its own.
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The result is forwarded whatever its result code, to whichever fragment the container
        // holds.
        if (requestCode == 500 && shown != null) {
            shown.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Opens the recording screen 10 ms later through a Handler on the current (main) thread's
     * looper; createVideo calls it once the permissions are granted.
     */
    private void startRecord() {
        final Context context = this;
        new Handler().postDelayed(() -> {
            startActivity(RecordingScreenActivity.createLaunchIntent(context));
        }, 10);
    }

    /**
     * Opens the file picker for a single video in portrait only, capped at the presenter's size
     * limit, with folder view and no images, GIFs or camera; the chosen path comes back to
     * onActivityResult.
     */
    @Override
    public void showSelectVideo() {
        String[] otherExtensions = {".mp4", ".mpg", ".mpeg", };
        FilePickerBuilder.getInstance().setMaxCount(1)
                .enableVideoPicker(true)
                .enableImagePicker(false)
                .enableSelectAll(false)
                .setMaxLimitSize(presenter.getLimitVideoSize())
                .withOrientation(Orientation.PORTRAIT_ONLY)
                .showGifs(false)
                .showFolderView(true)
                .enableDocSupport(false)
                .enableCameraSupport(false)
                .addFileSupport(
                        "Videos",
                        otherExtensions)
                .sortDocumentsBy(SortingTypes.name)
                .pickPhoto(this);
    }

    /**
     * Reached only through openFragmentById, which has already stored the id and hidden the
     * spinner; this method sets the settings title, shows a new ProfileFragment and closes the
     * drawer.
     */
    private void openProfile() {
        findViewById(R.id.spinner_nav).setVisibility(View.GONE);
        getSupportActionBar().setTitle(R.string.menu_settings);
        ProfileFragment fragment = ProfileFragment.newInstance();
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                .replace(R.id.fragment_container, fragment)
                .commit();
        drawer.closeDrawer(GravityCompat.START);
    }


    /**
     * True while the action rows are open; every caller of rotateFab assigns the returned value
     * here.
     */
    boolean isFabRotate = false;
    /**
     * Sets the button's colours for the new state and then animates over the default 200 ms: open
     * gives a black icon on white, closed gives a white icon on the secondary colour.
     */
    public boolean rotateFab(final View view, boolean rotate) {
        if (rotate) {
            fab.setColorFilter(ContextCompat.getColor(this, R.color.md_black_1000), PorterDuff.Mode.SRC_IN);
            ViewCompat.setBackgroundTintList(fab, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.md_white)));
        } else {
            fab.setColorFilter(ContextCompat.getColor(this, R.color.md_white), PorterDuff.Mode.SRC_IN);
            ViewCompat.setBackgroundTintList(fab, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.secondaryColor)));
        }
        return rotateFab(view, rotate, 200);
    }

    /**
     * The action listeners call this overload directly with duration 0, so the state flips with no
     * animation time before the next screen is started.
     */
    public boolean rotateFab(final View view, boolean rotate, int duration) {
        // While closed the layer is not clickable, so it doesn't take taps meant for the screen
        // below it.
        fabWrapper.setClickable(rotate);
        if (rotate) {
            fabWrapper.setBackgroundResource(R.color.wrapper_fab_on);
            showIn(createScriptWrapper, duration);
            showIn(uploadWrapper, duration);
            showIn(recordWrapper, duration);

            // A tap on the dimmed layer closes the rows; the isFabRotate check ignores a tap that
            // arrives after they are already closed.
            fabWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isFabRotate) {
                        isFabRotate = rotateFab(fab, !isFabRotate);
                    }
                }
            });
        } else {
            fabWrapper.setBackgroundResource(R.color.wrapper_fab_off);
            // The closed colours are repeated here because the listeners call this overload
            // directly and so bypass the two-argument one that sets them.
            fab.setColorFilter(ContextCompat.getColor(this, R.color.md_white), PorterDuff.Mode.SRC_IN);
            ViewCompat.setBackgroundTintList(fab, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.secondaryColor)));
            showOut(createScriptWrapper, duration);
            showOut(uploadWrapper, duration);
            showOut(recordWrapper, duration);
        }

        // The button turns to 135 degrees when opening and back to 0 when closing, over the same
        // duration as the rows.
        view.animate().setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        }).rotation(rotate ? 135f : 0f);
        return rotate;
    }

    /**
     * Recording needs both the camera and the microphone. If either is missing, TedPermission asks
     * for both and starts recording only on grant; on denial it shows the given message and the
     * listener does nothing.
     */
    private void createVideo() {
        if (!hasCameraPermissions() || !hasAudioPermissions()) {
            new TedPermission(this)
                    .setPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            startRecord();
                        }

                        @Override
                        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                        }
                    })
                    .setDeniedMessage("If you reject this permission, you cannot record a video with Reelbox\n\nPlease turn on permissions at [Setting] > [Permission]")
                    .check();
        } else {
            startRecord();
        }
    }
    /**
     * Checks read access alone; if it is missing, write and read storage are requested together.
     * The picker opens on grant, or at once when access is already held.
     */
    final void selectVideo() {
        if (!hasReadStoragePermissions()) {
            new TedPermission(this)
                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            showSelectVideo();
                        }

                        @Override
                        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                        }
                    })
                    .setDeniedMessage("If you reject this permission, you cannot import a video into Reelbox\n\nPlease turn on permissions at [Setting] > [Permission]")
                    .check();
        } else {
            showSelectVideo();
        }
    }

    /**
     * Each of these helpers compares checkSelfPermission for one permission with
     * PERMISSION_GRANTED.
     */
    private boolean hasCameraPermissions() {
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        return cameraPermission == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasReadStoragePermissions() {
        int permission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        return permission == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasAudioPermissions() {
        int audioPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        return audioPermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The overloads without a duration use 200 ms, the same default that rotateFab uses.
     */
    public void showOut(final View view) {
        showOut(view, 200);
    }

    /**
     * Hides all three labels straight away, whichever row is animating, then slides the row down
     * by its own height while it fades out. For example, a 56 px row ends 56 px lower at alpha 0
     * and is then set GONE.
     */
    public void showOut(final View view, int duration) {
        createScriptLabel.setVisibility(View.GONE);
        uploadScriptLabel.setVisibility(View.GONE);
        recordLabel.setVisibility(View.GONE);

        // The row is reset to fully shown and unshifted first, so the animation starts from the
        // same place even if an earlier one was cut short.
        view.setVisibility(View.VISIBLE);
        view.setAlpha(1f);
        view.setTranslationY(0);
        view.animate().setDuration(duration).translationY(view.getHeight())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.GONE);
                        super.onAnimationEnd(animation);
                    }
                }).alpha(0f).start();
    }

    public void showIn(final View view) {
        showIn(view, 200);
    }

    /**
     * Mirror of showOut: the row starts transparent, one row-height below its place, and slides up
     * while it fades in. The labels reappear only when a row's animation ends; with three rows
     * this happens three times, after the rows have settled.
     */
    public void showIn(final View view, int duration) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        view.setTranslationY(view.getHeight());
        view.animate().setDuration(duration).translationY(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        createScriptLabel.setVisibility(View.VISIBLE);
                        uploadScriptLabel.setVisibility(View.VISIBLE);
                        recordLabel.setVisibility(View.VISIBLE);

                        super.onAnimationEnd(animation);
                    }
                }).alpha(1f).start();
    }

    /**
     * Closes the rows instantly, then goes through the permission check to the recording screen.
     */
    private View.OnClickListener openRecordListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            isFabRotate = rotateFab(fab, !isFabRotate, 0);
            createVideo();
        }
    };

    private View.OnClickListener openCreateScriptListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            isFabRotate = rotateFab(fab, !isFabRotate, 0);
            // Started for result with code 500, which onActivityResult passes on to the fragment
            // being shown.
            new Handler().postDelayed(() -> {
                Intent intent = CreateScriptScreenActivity.createLaunchIntent(MainActivity.this);
                startActivityForResult(intent, 500);
            }, 10);
        }
    };

    private View.OnClickListener openUploadListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            isFabRotate = rotateFab(fab, !isFabRotate, 0);
            // Import path: the storage permission check, then the file picker, then
            // onActivityResult gives the chosen path to the presenter.
            new Handler().postDelayed(() -> selectVideo(), 10);
        }
    };


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the drawer item id is saved; it is enough for onRestoreInstanceState to rebuild the
        // section.
        outState.putInt(LAST_OPENED_FRAGMENT_ID, lastOpenedFragmentId);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Falls back to the library item if the key is absent, then reopens that section, which
        // also restores the toolbar title and the checked drawer item.
        lastOpenedFragmentId = savedInstanceState.getInt(LAST_OPENED_FRAGMENT_ID, R.id.nav_library);
        openFragmentById(lastOpenedFragmentId);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // A tap on the section already open only closes the drawer, so its fragment and state are
        // kept; returning true marks the item as selected.
        if (lastOpenedFragmentId == menuItem.getItemId()) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            openFragmentById(menuItem.getItemId());
        }
        return true;
    }

    /**
     * The id is stored first, so the save and the duplicate-tap check see it, and this includes
     * logout. The spinner that an earlier section may have shown through setTitleOptions is
     * hidden. An id that matches no case changes only these two, and then the drawer closes.
     */
    private void openFragmentById(int itemId) {
        lastOpenedFragmentId = itemId;
        findViewById(R.id.spinner_nav).setVisibility(View.GONE);
        switch (itemId) {
            case R.id.nav_library: {
                getSupportActionBar().setTitle(R.string.menu_library);
                LibraryTabFragment fragment = LibraryTabFragment.newInstance();
                // replace discards the section that was in the container, and no back-stack entry
                // is added.
                getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                        .replace(R.id.fragment_container, fragment)
                        .commit();
                break;
            }
            case R.id.nav_links: {
                getSupportActionBar().setTitle(R.string.menu_links);
                LinksListFragment fragment = LinksListFragment.newInstance();
                getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                        .replace(R.id.fragment_container, fragment)
                        .commit();
                break;
            }
            case R.id.nav_emails: {
                getSupportActionBar().setTitle(R.string.menu_emails);
                EmailsListFragment fragment = EmailsListFragment.newInstance();
                getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                        .replace(R.id.fragment_container, fragment)
                        .commit();
                break;
            }
            case R.id.nav_contacts: {
                getSupportActionBar().setTitle(R.string.menu_contacts);
                ContactsTabFragment fragment = ContactsTabFragment.newInstance();
                getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                        .replace(R.id.fragment_container, fragment)
                        .commit();
                break;
            }
            case R.id.nav_scripts: {
                getSupportActionBar().setTitle(R.string.menu_scripts);
                ScriptListFragment fragment = ScriptListFragment.newInstance();
                getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                        .replace(R.id.fragment_container, fragment)
                        .commit();
                break;
            }
            case R.id.nav_settings: {
                openProfile();
                break;
            }
            case R.id.nav_drafts: {
                getSupportActionBar().setTitle(R.string.menu_drafts);
                DraftsScreenFragments fragment = DraftsScreenFragments.newInstance();
                getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                        .replace(R.id.fragment_container, fragment)
                        .commit();
                break;
            }
            case R.id.nav_logout: {
                // Logout is handed to the presenter; the container keeps its current fragment.
                presenter.onLogout();
                break;
            }
        }
        drawer.closeDrawer(GravityCompat.START);
        // The drawer item is checked 280 ms later, and lastOpenedFragmentId is read at that time,
        // so if another section opens within the delay, that later section's item is the one
        // checked.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                navigationView.setCheckedItem(lastOpenedFragmentId);
            }
        }, 280);
    }


    /**
     * Runs the framework's default back handling; onBackPressed never calls super itself, so Back
     * always goes through the exit dialog.
     */
    private ExitAppDialog.ExitDialogCallback exitDialogCallback = () -> MainActivity.super.onBackPressed();

    @Override
    public void onBackPressed() {
        new ExitAppDialog(this, exitDialogCallback).showDialog();
    }

    @Override
    public void showError(String errorMessage) {
        // Shows both errors and plain messages as a long Snackbar on the fragment container, since
        // showMessage reuses this method.
        Snackbar.make(findViewById(R.id.fragment_container), errorMessage, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(String message) {
        showError(message);
    }

    /** The drawer item of each tab the home fragments can ask for. */
    @Override
    public void doTabSelected(NavigationTab tab) {
        // Each case goes through openFragmentById, so a tab request also updates the saved id, the
        // title and the drawer check.
        switch (tab) {
            case LIBRARY: openFragmentById(R.id.nav_library); break;
            case LINKS: openFragmentById(R.id.nav_links); break;
            case EMAILS: openFragmentById(R.id.nav_emails); break;
            case DRAFTS: openFragmentById(R.id.nav_drafts); break;
            case SCRIPTS: openFragmentById(R.id.nav_scripts); break;
            case CONTACTS: openFragmentById(R.id.nav_contacts); break;
            case PROFILE: openFragmentById(R.id.nav_settings); break;
        }
    }

    @Override
    public void shareLink(Message message) {
        // Sends the message's link URL as plain text through the system chooser.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, message.getLinkUrl());
        sharingIntent.setType("text/plain");
        startActivity(Intent.createChooser(sharingIntent, "Share Link URL…"));
    }

    @Override
    public void setTitle(String title) {
        // Sets a plain text title; it doesn't hide a spinner shown by setTitleOptions, which only
        // openFragmentById does.
        getSupportActionBar().setTitle(title);
    }

    /** The section's filters take the title's place in the toolbar until another section opens. */
    @Override
    public void setTitleOptions(List<String> options, int selectedIndex) {
        getSupportActionBar().setTitle(null);
        // A fresh gate is made each time, so the previous section's callback stops getting
        // selections; registerNavSpinnerCallback has to be called after this method to attach the
        // new one.
        gatedSpinnerCallback = new GatedSpinnerCallback();
        Spinner spinner = findViewById(R.id.spinner_nav);
        spinner.setAdapter(new ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_spinner_dropdown_item, options));
        // The selection is applied before the listener is attached.
        spinner.setSelection(selectedIndex);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes into options, so for example 1 means the second entry.
                gatedSpinnerCallback.itemSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void registerNavSpinnerCallback(SpinnerCallback spinnerCallback) {
        // Attaches to the gate made by the latest setTitleOptions; if called before any, it
        // attaches to the initial gate, which the next setTitleOptions replaces.
        gatedSpinnerCallback.setDecorated(spinnerCallback);
    }

    // This home has no search field of the navigation screen, and starts recordings and imports
    // through its own presenter.
    @Override public void enableSearch(MenuItem menuItem) { }
    @Override public void registerSearchCallback(SearchCallback searchCallback) { }
    @Override public void showNewRecording() { }
    @Override public void showResumeRecording(boolean recording) { }

    /**
     * Loads the avatar, circle-cropped, into the header. A null or empty URL leaves the current
     * image as it is, whereas setMenuUserInfo falls back to initials.
     */
    private void updateAvatar(String avatarUrl) {
        ImageView avatar = navigationView.getHeaderView(0).findViewById(R.id.avatar);
        if (avatarUrl != null && !avatarUrl.isEmpty()) {
            Glide.with(MainActivity.this)
                    .load(avatarUrl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).apply(new RequestOptions().transform(new CircleCrop())).into(avatar);
        }
    }

    @Override
    public void setMenuUserInfo(String username, String email, String avatarUrl) {
        // The header's views are looked up again here instead of reusing the fields.
        TextView userName = navigationView.getHeaderView(0).findViewById(R.id.user_name);
        TextView userEmail = navigationView.getHeaderView(0).findViewById(R.id.user_email);
        TextView initials = navigationView.getHeaderView(0).findViewById(R.id.initials);
        userName.setText(username);
        userEmail.setText(email);
        ImageView avatar = navigationView.getHeaderView(0).findViewById(R.id.avatar);

        // The initials are hidden before loading so they don't lie over a loaded image; if there
        // is no URL, or loading fails, setInitials shows them again. Returning false from the
        // listener lets Glide carry on with its own error or result handling.
        if (avatarUrl != null && !avatarUrl.isEmpty()) {
            initials.setVisibility(View.GONE);
            Glide.with(MainActivity.this)
                    .load(avatarUrl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            setInitials(username, avatar, initials);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).apply(new RequestOptions().transform(new CircleCrop())).into(avatar);
        } else {
            setInitials(username, avatar, initials);
        }
    }

    @Override
    public void logout() {
        // The flags clear the current task, so the login screen starts as the only activity and
        // Back can't return here.
        Intent intent = new Intent(this, LoginScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showImporting(boolean show) {
        // The dialog is built in onCreate, so it is present whenever this is called.
        if(show) {
            importingDialog.show();
        }else {
            importingDialog.dismiss();
        }
    }

    @Override
    public void showEditingScreen() {
        // Opens the same recording screen that startRecord opens, but at once and without any
        // permission check.
        startActivity(RecordingScreenActivity.createLaunchIntent(this));
    }

    /**
     * Draws a solid circle in the secondary colour behind the initials text. A two-word name such
     * as "ab cd" gives "ac"; one word, or three or more, give only the first letter of the first
     * word, so "ab cd ef" gives "a".
     */
    private void setInitials(String username, ImageView avatar, TextView initials) {
        ColorDrawable colorDrawable = new ColorDrawable();
        colorDrawable.setColor(getResources().getColor(R.color.secondaryColor));
        Glide.with(MainActivity.this)
                .load(colorDrawable)
                .apply(new RequestOptions().transform(new CircleCrop()))
                .into(avatar);
        String[] usernameParts = username.split(" ");
        if (usernameParts.length == 2) {
            initials.setText(usernameParts[0].substring(0, 1) + usernameParts[1].substring(0, 1));
        } else {
            initials.setText(usernameParts[0].substring(0, 1));
        }
        initials.setVisibility(View.VISIBLE);
    }

    /**
     * Reuses the components cached under their keys in ComponentManager and builds each from the
     * app component on first use, so a recreated activity gets the same presenters. It also sets
     * navigationScreenPresenter, which onResume and onPause rely on.
     */
    private MainActivityComponent getComponent() {
        NavigationScreenComponent navigationScreenComponent =
                (NavigationScreenComponent) ComponentManager.get().getComponent(NavigationScreenComponent.KEY);
        if (navigationScreenComponent == null) {
            navigationScreenComponent = DaggerNavigationScreenComponent.builder().appComponent(ComponentManager.get().getAppComponent()).build();
            ComponentManager.get().putComponent(NavigationScreenComponent.KEY, navigationScreenComponent);
        }
        navigationScreenPresenter = navigationScreenComponent.navigationScreenPresenter();

        MainActivityComponent component =
                (MainActivityComponent) ComponentManager.get().getComponent("MainActivityComponent");
        if (component == null) {
            component = DaggerMainActivityComponent.builder().appComponent(ComponentManager.get().getAppComponent()).build();
            ComponentManager.get().putComponent("MainActivityComponent", component);
        }

        return component;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both presenters are given this view every time the activity returns to the foreground.
        presenter.attachView(this);
        navigationScreenPresenter.attachView(this);
    }

    @Override
    protected void onPause() {
        // Detached before super.onPause, in the reverse order of the attach in onResume.
        presenter.detachView();
        navigationScreenPresenter.detachView();
        super.onPause();
    }

    /**
     * On a configuration change isFinishing() is false, so the cached components and presenter are
     * kept for the recreated activity. They are released only when the activity is really
     * finishing, so a later session starts with its own. The keys must match those used in
     * getComponent().
     */
    @Override
    protected void onDestroy() {
        // Dismissed first so that a dialog still showing is not left attached to a window that is
        // being destroyed.
        importingDialog.dismiss();
        super.onDestroy();
        if (isFinishing()) {
            ComponentManager.get().removeComponent("MainActivityComponent");
            ComponentManager.get().removeComponent(NavigationScreenComponent.KEY);
            // presenter.destroy runs only when the activity is finishing, after both components
            // have been removed from the cache.
            if (presenter != null) {
                presenter.destroy();
            }
        }
    }

}
