/*
 * Collects the settings for a shareable video link (name, landing page, video, optional contact,
 * three notification switches, optional password and expiration date) and passes each choice to an
 * injected presenter. The presenter answers through the View methods to fill fields, show errors,
 * toggle the progress dialog and return the created message. Landing page (701), contact (801) and
 * video search screens are started for result, and their picks reach the presenter in
 * onActivityResult. The presenter's component is cached in ComponentManager, attached in onResume,
 * detached in onPause and torn down only when finishing. The expiration switch listener is removed
 * around programmatic changes so they do not open the date picker.
 */
package com.dorrora.android.ui.screens.library.share;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.dorrora.android.R;
import com.dorrora.android.api.path.content.Content;
import com.dorrora.android.api.path.messages.Message;
import com.dorrora.android.api.path.pagelayouts.PageLayout;
import com.dorrora.android.api.path.scripts.ContentApproval;
import com.dorrora.android.api.path.video.Video;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.Utils;
import com.dorrora.android.ui.screens.BaseScreenActivity;
import com.dorrora.android.ui.screens.contact.list.activity.ContactListScreenActivity;
import com.dorrora.android.ui.screens.landingpage.LandingPageSelectionScreenActivity;
import com.dorrora.android.ui.screens.library.share.di.DaggerShareViaLinkScreenComponent;
import com.dorrora.android.ui.screens.library.share.di.ShareViaLinkScreenComponent;
import com.dorrora.android.ui.screens.library.share.di.ShareViaLinkScreenModule;
import com.dorrora.android.ui.screens.videos.search.VideoSearchScreenActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class ShareViaLinkScreenActivity extends BaseScreenActivity implements ShareViaLinkScreenPresenter.View {


    /**
     * Key under which linkCreated puts the created Message into the result intent for the caller.
     */
    public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    ShareViaLinkScreenPresenter presenter;

    @BindView(R.id.link_name)
    TextInputEditText linkName;

    @BindView(R.id.link_landing_page_text)
    TextInputEditText linkLandingPage;

    @BindView(R.id.link_video_text)
    TextInputEditText linkVideoTitle;

    @BindView(R.id.link_to_text)
    TextView linkTo;

    @BindView(R.id.view_root)
    View viewRoot;

    @BindView(R.id.link_to_delete)
    View removeContact;

    @BindView(R.id.email_notification_switch)
    Switch emailNotificationSwitch;

    @BindView(R.id.email_to_view_switch)
    Switch emailToViewSwitch;

    @BindView(R.id.internal_message_switch)
    Switch internalMessageSwitch;

    @BindView(R.id.email_password_switch)
    Switch passwordSwitch;

    @BindView(R.id.email_password)
    TextInputEditText passwordInput;

    @BindView(R.id.email_expiration_date_switch)
    Switch expirationDateSwitch;

    @BindView(R.id.email_expiration_date)
    TextView expirationDate;

    public static final int LINK_CREATED = 601;

    /**
     * Passed to Snackbar.make as a custom duration in milliseconds, so messages stay up for five
     * seconds.
     */
    private static final int SNACKBAR_TIMEOUT = 5000;


    /**
     * Key for the Video in the launch intent; getComponent reads it back to build the screen
     * module.
     */
    private static final String EXTRA_VIDEO = "EXTRA_VIDEO";

    /**
     * Built once in onCreate by createIndeterminateCreatLinkDialog; showCreating shows and hides
     * it, and linkCreated, onBackPressed and onDestroy dismiss it.
     */
    private MaterialDialog creatingDialog;

    /**
     * Kept in a field so it can be detached and reattached around programmatic setChecked calls.
     * Turning the switch off hides and clears the date text and sends null to the presenter;
     * turning it on opens the date picker, whose pick sends the date.
     */
    private CompoundButton.OnCheckedChangeListener expiredDateOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            expirationDate.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            if (isChecked == false) {
                expirationDate.setText("");
                presenter.setExpirationDate(null);
            } else {
                showDatePicker();
            }
        }
    };

    public static Intent createLaunchIntentByVideo(Context context, Video video) {
        Intent launchIntent = new Intent(context, ShareViaLinkScreenActivity.class);
        launchIntent.putExtra(EXTRA_VIDEO, video);
        return launchIntent;
    }

    /**
     * Converts the Content first, so the screen always finds a Video (or null) under EXTRA_VIDEO
     * whichever factory is used.
     */
    public static Intent createLaunchIntent(Context context, Content video) {
        Intent launchIntent = new Intent(context, ShareViaLinkScreenActivity.class);
        launchIntent.putExtra(EXTRA_VIDEO, contentToVideo(video));
        return launchIntent;
    }

    /**
     * Builds a new Video from the content's itemable, the content wrapper and its user, and
     * returns null for null input. A null duration becomes 0L, the green screen URL is null,
     * placeholder is false, and the mobile URL takes the thumbnail URL. User email, name and id
     * are set only when a user is present.
     */
    public static Video contentToVideo(Content video) {
        if (video == null) {
            return null;
        } else {


            Video videoConverted = new Video();
            videoConverted.setId(String.valueOf(video.getItemable().getId()));

            videoConverted.setCreatedAt(String.valueOf(video.getItemable().getCreatedAt()));

            videoConverted.setDesktopUrl(video.getItemable().getUrl());
            if (video.getItemable().getDuration() != null) {
                videoConverted.setDuration(video.getItemable().getDuration());
            } else {
                videoConverted.setDuration(0L);
            }
            videoConverted.setFavorite(video.isFavorite());
            videoConverted.setGifUrl(video.getItemable().getGifUrl());
            videoConverted.setGreenScreenUrl(null);
            videoConverted.setIframeUrl(video.getItemable().getIframeUrl());
            videoConverted.setMediaType(video.getContentType());
            videoConverted.setMobileUrl(video.getItemable().getThumbnailUrl());
            videoConverted.setRawUrl(video.getItemable().getRawUrl());

            // A ContentApproval is always attached. Its state is copied only when the itemable has
            // an approval, and its content type and id come from the wrapper, not from the
            // itemable.
            ContentApproval contentApproval = new ContentApproval();
            if (video.getItemable() != null && video.getItemable().getContentApproval() != null) {
                contentApproval.setState(video.getItemable().getContentApproval().getState());
            }
            contentApproval.setContentType(video.getContentType());
            contentApproval.setContentId(video.getId());

            videoConverted.setContentApproval(contentApproval);
            videoConverted.setPlaceholder(false);
            videoConverted.setThumbnailPlayUrl(video.getItemable().getThumbnailPlayUrl());
            if (video.getUser() != null) {
                videoConverted.setUserEmail(video.getUser().getEmail());
                videoConverted.setUserName(video.getUser().getUserName());
                videoConverted.setUserId(video.getUser().getId());
            }
            videoConverted.setThumbnailUrl(video.getItemable().getThumbnailUrl());
            videoConverted.setTitle(video.getTitle());
            return videoConverted;
        }
    }


    /**
     * Each branch needs RESULT_OK and casts its extra to the type that the started screen returns.
     * Request 701 is the landing page screen, 801 the contact list, and the video search screen
     * uses its own constant as request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 701 && resultCode == RESULT_OK) {
            PageLayout pageLayout = (PageLayout) data.getSerializableExtra("PAGE_LAYOUT_SELECTED");
            this.presenter.selectedPageLayout(pageLayout);
        }

        if (requestCode == 801 && resultCode == RESULT_OK) {
            com.dorrora.android.api.path.contacts.Contact contact = (com.dorrora.android.api.path.contacts.Contact) data.getSerializableExtra("CONTACT_EXTRA");
            // The contact list returns the contacts API type. Id, names and email are copied into
            // the messages Contact type, which the presenter and updateContact work with.
            com.dorrora.android.api.path.messages.Contact messageContact = new com.dorrora.android.api.path.messages.Contact();
            messageContact.setId(contact.getId());
            messageContact.setFirstName(contact.getFirstName());
            messageContact.setLastName(contact.getLastName());
            messageContact.setEmail(contact.getEmail());

            this.presenter.selectedContact(messageContact);

        }

        if (requestCode == VideoSearchScreenActivity.EXTRA_SELECTED_VIDEO && resultCode == RESULT_OK) {
            Video video = (Video) data.getSerializableExtra(VideoSearchScreenActivity.EXTRA_VIDEO);

            this.presenter.selectedVideo(video);

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(R.layout.activity_share_via_link);

        getComponent().inject(this);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Share Via Link");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        createIndeterminateCreatLinkDialog();

        // Lambdas reach the activity through this local; it is the same object as this.
        ShareViaLinkScreenActivity activity = this;

        // Gaining focus on these fields opens the picker screens, so the text fields act as
        // buttons; the @OnClick handlers on the same fields also open them.
        linkLandingPage.setOnFocusChangeListener((view, focused) -> {
            if (focused) {
                activity.openLandingPage();
            }
        });

        linkVideoTitle.setOnFocusChangeListener((view, focused) -> {
            if (focused) {
                activity.openVideoSearchScreen();
            }
        });


        presenter.initialise();

        // Turning on fills a random password and sends its trimmed text. Turning off clears the
        // field and sends null. setText("") also fires the TextWatcher, which first sends "", so
        // null is the last value the presenter receives.
        passwordSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            passwordInput.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            if (isChecked == false) {
                passwordInput.setText("");
                presenter.setPassword(null);
            } else {
                passwordInput.setText(Utils.generateRandomPassword());
                presenter.setPassword(passwordInput.getText().toString().trim());
            }
        });

        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit sends the trimmed text, e.g. "  abc " becomes "abc".
                presenter.setPassword(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        expirationDateSwitch.setOnCheckedChangeListener(expiredDateOnCheckedChangeListener);

        expirationDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the switch is already on, setChecked(true) is no change and fires no
                // listener, so only the next line opens the picker.
                expirationDateSwitch.setChecked(true);
                showDatePicker();
            }
        });


    }

    /**
     * The picker opens three days ahead of today, e.g. on day 10 of a month it starts on day 13.
     * The earliest selectable day is today.
     */
    private void showDatePicker() {
        Calendar now = Calendar.getInstance();
        now.add(Calendar.DAY_OF_MONTH, 3);

        int mYear = now.get(Calendar.YEAR);
        int mMonth = now.get(Calendar.MONTH);
        int mDay = now.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(ShareViaLinkScreenActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The calendar starts at the current moment, so only year, month and day are
                // replaced and the time of day stays as now. The label shows two-digit day,
                // abbreviated month name and four-digit year. The request value is the same
                // instant formatted in UTC with a literal Z.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                expirationDate.setText(String.format("%td %tb %tY", calendar.getTime(), calendar.getTime(), calendar.getTime()));

                DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                df.setTimeZone(TimeZone.getTimeZone("UTC"));
                String requestDate = df.format(calendar.getTime());
                presenter.setExpirationDate(requestDate);

            }
        }, mYear, mMonth, mDay);
        // A fresh instance is needed because now was moved three days ahead. The minimum is the
        // current moment, which still allows today.
        now = Calendar.getInstance();
        dialog.getDatePicker().setMinDate(now.getTimeInMillis());


        dialog.show();


    }

    /**
     * The presenter holds the view only between onResume and onPause, so its callbacks reach the
     * screen only while it is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.attachView(this);
    }



    @Override
    protected void onPause() {

        presenter.detachView();

        super.onPause();
    }

    /**
     * Restoring the switch's saved state would fire its listener and open the date picker. The
     * listener is removed for the restore, and the date row's visibility is synced by hand.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        expirationDateSwitch.setOnCheckedChangeListener(null);
        super.onRestoreInstanceState(savedInstanceState);
        expirationDate.setVisibility(expirationDateSwitch.isChecked() ? View.VISIBLE : View.GONE);
        expirationDateSwitch.setOnCheckedChangeListener(expiredDateOnCheckedChangeListener);
    }

    @Override
    protected void onDestroy() {

        // Dismissed before super so the dialog's window is not left attached to a destroyed
        // activity.
        creatingDialog.dismiss();

        super.onDestroy();

        // A recreation for a configuration change keeps the cached component and presenter. They
        // are removed and destroyed only when the activity is really finishing.
        if (isFinishing()) {

            ComponentManager.get().removeComponent(ShareViaLinkScreenComponent.KEY);

            presenter.destroy();
        }
    }

    /**
     * Returns the cached component when present. Otherwise it builds one seeded with the launch
     * intent's video and caches it under the component key, so a recreated activity reuses the
     * same presenter.
     */
    private ShareViaLinkScreenComponent getComponent() {

        ShareViaLinkScreenComponent component = (ShareViaLinkScreenComponent) ComponentManager.get().getComponent(ShareViaLinkScreenComponent.KEY);
        if (component == null) {

            Video video = (Video) getIntent().getSerializableExtra(EXTRA_VIDEO);

            component = DaggerShareViaLinkScreenComponent.builder()
                    .appComponent(ComponentManager.get().getAppComponent())
                    .shareViaLinkScreenModule(new ShareViaLinkScreenModule(video))
                    .build();
            ComponentManager.get().putComponent(ShareViaLinkScreenComponent.KEY, component);
        }
        return component;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar up arrow goes through onBackPressed so the progress dialog is dismissed the
        // same way.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }

        onBackPressed();

        return true;
    }

    @Override
    public void onBackPressed() {
        creatingDialog.dismiss();
        super.onBackPressed();
    }

    /**
     * The dialog is indeterminate, does not dismiss itself and ignores touches outside it, so only
     * showCreating and the other dismiss calls change its visibility.
     */
    private void createIndeterminateCreatLinkDialog() {

        creatingDialog = new MaterialDialog.Builder(this)
                .title("Creating Link")
                .content("Please wait...")
                .progress(true, 0)
                .autoDismiss(false)
                .progressIndeterminateStyle(false)
                .canceledOnTouchOutside(false)
                .build();

    }


    @Override
    public void showError(String errorMessage) {

        Snackbar.make(
                viewRoot,
                errorMessage,
                SNACKBAR_TIMEOUT
        ).show();
    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(
                viewRoot,
                message,
                SNACKBAR_TIMEOUT
        ).show();
    }

    @Override
    public void showNetworkError() {
        Snackbar.make(
                viewRoot,
                "No internet connection",
                SNACKBAR_TIMEOUT
        ).show();
    }

    @Override
    public void showVideoTitle(String videoTitle) {
        linkVideoTitle.setText(videoTitle);
    }

    /**
     * Only the name is read here. The other settings were already sent to the presenter as they
     * changed.
     */
    @OnClick(R.id.create_link)
    void onCreateLink() {

        presenter.createLink(linkName.getText().toString());
    }


    @Override
    public void showNameError(String nameError) {
        linkName.setError(nameError);
    }

    @Override
    public void showPageLayoutError(String pageLayoutError) {
        linkLandingPage.setError(pageLayoutError);
    }

    @Override
    public void showCreating(boolean isCreating) {

        if (isCreating) {
            creatingDialog.show();
        } else {
            creatingDialog.dismiss();
        }
    }

    @Override
    public void linkCreated(Message message) {
        creatingDialog.dismiss();
        Intent returnIntent = new Intent();
        returnIntent.putExtra(EXTRA_MESSAGE, message);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void updateLandingPage(PageLayout selectedPageLayout) {
        linkLandingPage.setText(selectedPageLayout.getName());
    }

    /**
     * A null contact hides the remove button and clears the label. Otherwise the label is the
     * email when both names are blank, or the non-null names joined. For example, first "X" and
     * last null give "X ", and first null and last "Y" give "Y".
     */
    @Override
    public void updateContact(com.dorrora.android.api.path.messages.Contact contact) {

        if (contact == null) {
            removeContact.setVisibility(View.GONE);
            linkTo.setText(null);
        } else {
            removeContact.setVisibility(View.VISIBLE);

            String firstName = contact.getFirstName();
            String lastName = contact.getLastName();
            String email = contact.getEmail();

            if (StringUtils.isBlank(firstName) && StringUtils.isBlank(lastName)) {
                linkTo.setText(email);
            } else {

                StringBuilder sb = new StringBuilder();

                if (firstName != null) {
                    sb.append(firstName);
                    sb.append(" ");
                }

                if (lastName != null) {
                    sb.append(lastName);
                }

                linkTo.setText(sb.toString());
            }

        }
    }

    @Override
    public void setEmailNotificationSwitch(boolean isChecked) {
        emailNotificationSwitch.setChecked(isChecked);
    }

    @Override
    public void setEmailToViewSwitch(boolean isChecked) {
        emailToViewSwitch.setChecked(isChecked);
    }

    @Override
    public void setInternalMessageSwitch(boolean isChecked) {
        internalMessageSwitch.setChecked(isChecked);
    }

    @Override
    public void updateDefaultPageLayout(String name) {
        linkLandingPage.setText(name);
    }

    @Override
    public void showVideoError(String videoError) {
        linkVideoTitle.setError(videoError);
    }


    @OnClick(R.id.landing_page)
    public void onLandingPageClick() {
        this.openLandingPage();
    }

    @OnClick(R.id.link_landing_page_text)
    public void onLandingPageTextClick() {
        this.openLandingPage();
    }

    private void openLandingPage() {
        Intent intent = LandingPageSelectionScreenActivity.createLaunchIntent(this);
        startActivityForResult(intent, 701);
    }

    @OnClick(R.id.link_video_text)
    void onLinkVideoTextClicked() {
        this.openVideoSearchScreen();
    }

    @OnClick(R.id.link_video_title_container)
    void onLinkVideoLabelContainerClicked() {
        this.openVideoSearchScreen();
    }

    /**
     * The video search screen's result constant is reused as the request code, which
     * onActivityResult matches.
     */
    private void openVideoSearchScreen() {
        Intent intent = VideoSearchScreenActivity.createLaunchIntent(this);
        startActivityForResult(intent, VideoSearchScreenActivity.EXTRA_SELECTED_VIDEO);
    }


    @OnClick(R.id.select_contact)
    public void onSelectContact() {
        Intent intent = ContactListScreenActivity.createLaunchIntent(this);
        startActivityForResult(intent, 801);
    }

    @OnClick(R.id.link_to_delete)
    public void onRemoveContact() {
        presenter.onRemoveContact();
    }

    /**
     * These handlers fire on every checked change, including the setChecked calls in the
     * set*Switch methods, so presenter presets are echoed back to it.
     */
    @OnCheckedChanged(R.id.email_notification_switch)
    void onEmailNotificationToggled(boolean emailNotification) {
        presenter.onEmailNotificationToggled(emailNotification);
    }

    @OnCheckedChanged(R.id.email_to_view_switch)
    void onEmailToViewToggled(boolean emailToView) {
        presenter.onEmailToViewToggled(emailToView);
    }


    @OnCheckedChanged(R.id.internal_message_switch)
    void onInternalMessageToggled(boolean internalMessage) {
        presenter.onInternalMessageToggled(internalMessage);
    }

    /**
     * Applies presets from the presenter. The password switch keeps its listener, so enabling it
     * generates a random password. The expiration listener is detached so the preset opens no date
     * picker.
     */
    @Override
    public void setGroupSecuritySettings(boolean passwordEnabled, boolean expirationDateEnabled, Integer expirationDateDays) {

        passwordSwitch.setChecked(passwordEnabled);


        expirationDateSwitch.setOnCheckedChangeListener(null);

        expirationDateSwitch.setChecked(expirationDateEnabled);
        if (expirationDateEnabled) {
            expirationDate.setVisibility(View.VISIBLE);
            Calendar calendar = Calendar.getInstance();

            // The expiry is now plus the given days, or one day when the value is null. For
            // example, 7 gives a week from the current moment, sent in the same UTC format as a
            // picked date.
            calendar.add(Calendar.DAY_OF_MONTH, expirationDateDays == null ? 1 : expirationDateDays);
            expirationDate.setText(String.format("%td %tb %tY", calendar.getTime(), calendar.getTime(), calendar.getTime()));

            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            String requestDate = df.format(calendar.getTime());
            presenter.setExpirationDate(requestDate);

        } else {
            expirationDate.setText("");
            expirationDate.setVisibility(View.GONE);
            presenter.setExpirationDate(null);


        }

        // Reattached last, so later user toggles behave as normal.
        expirationDateSwitch.setOnCheckedChangeListener(expiredDateOnCheckedChangeListener);
    }


}
