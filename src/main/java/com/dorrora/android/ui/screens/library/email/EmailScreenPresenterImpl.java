/*
 * Drives an email-compose screen. It keeps the draft in fields (recipients, subject, HTML body,
 * password, expiry, switches, page layout, and the video or template) and updates them from view
 * callbacks. The body is an HTML string that is edited through Jsoup. Paragraphs and divs carry
 * ids such as recipient_first_name, created_layout, content_layout and password, which
 * initialise's default template or correctHtml put in place. setPassword, insertVideoContent and
 * insertImageContent later find these elements by id. Contact search runs through a relay pipeline
 * built in the constructor. sendEmail validates the draft, swaps the marked thumbnail for a server
 * merge field and posts a refresh event on success.
 */
package com.dorrora.android.ui.screens.library.email;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxrelay2.PublishRelay;
import com.dorrora.android.api.path.contacts.Contact;
import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.api.path.email.EmailTemplate;
import com.dorrora.android.api.path.messages.MessageApi;
import com.dorrora.android.api.path.messages.MessageInput;
import com.dorrora.android.api.path.messages.MessageInputContainer;
import com.dorrora.android.api.path.pagelayouts.PageLayout;
import com.dorrora.android.api.path.pagelayouts.PageLayoutContainer;
import com.dorrora.android.api.path.pagelayouts.PageLayoutsApi;
import com.dorrora.android.api.path.user.GroupSecuritySettings;
import com.dorrora.android.api.path.user.NotificationSettings;
import com.dorrora.android.api.path.user.User;
import com.dorrora.android.api.path.user.UserApi;
import com.dorrora.android.api.path.user.UserInfo;
import com.dorrora.android.api.path.video.Video;
import com.dorrora.android.api.rest.RestEventBiConsumer;
import com.dorrora.android.events.RefreshActivitiesEvent;
import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;
import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import timber.log.Timber;

public class EmailScreenPresenterImpl extends BasePresenter<EmailScreenPresenter.View> implements EmailScreenPresenter {
    /**
     * Kept with the screen's own View type, while the superclass receives the same object cast to
     * GatedView.
     */
    private final View view;
    /**
     * Set when a video is passed in, chosen, or taken from a template. sendEmail falls back to the
     * template's video when this is null.
     */
    @Nullable
    private Video video;
    /**
     * Required by sendEmail. It is filled by the default-page fetch in initialise or by
     * selectedPageLayout.
     */
    private PageLayout pageLayout;
    private final PageLayoutsApi pageLayoutsApi;
    private final ContactApi contactApi;
    private final MessageApi messageApi;
    private final NetworkMonitor networkMonitor;
    private final UserPersistence userPersistence;
    private final UserApi userApi;
    @NonNull
    private final EventBus eventBus;
    /**
     * Snapshot read once at construction. initialise saves refreshed user info to persistence but
     * does not replace this field.
     */
    private User user;

    /**
     * Recipient contact ids. addRecipient keeps them free of duplicates, so each contact is sent
     * at most once.
     */
    private List<Integer> contactIds;
    /**
     * Carries trimmed search text from sendQuery into the debounced contact search.
     */
    private PublishRelay<String> publishRelay;
    private String subject;
    /**
     * Current HTML body. Every Jsoup rewrite stores only the inner HTML of the parsed body
     * element, so callers always see a fragment, never a full document.
     */
    private String body;
    private String password;
    private String expirationDate;
    private boolean emailNotifications;
    private boolean emailToView;
    private boolean internalMessage;
    private EmailTemplate template;
    private String videoTemplatePage = null;
    /**
     * Group security settings. They stay null if the lookup in initialise throws. getGroupSettings
     * and insertVideoContent read them to decide whether the password line is shown.
     */
    private GroupSecuritySettings settings;



    private boolean isUserSelectVideo = false;

    /**
     * Rejects a null view, network monitor or user API. It reads the user from persistence and
     * starts the autocomplete pipeline at once, so queries sent before initialise are already
     * handled.
     */
    public EmailScreenPresenterImpl(@NonNull View view,
                                    Video video,
                                    PageLayoutsApi pageLayoutsApi,
                                    ContactApi contactApi,
                                    MessageApi messageApi,
                                    UserPersistence userPersistence,
                                    @NonNull NetworkMonitor networkMonitor,
                                    @NonNull EventBus eventBus,
                                    @NonNull UserApi userApi) {
        // The view must also implement GatedView, otherwise this cast throws ClassCastException.
        super((GatedView) view);
        this.view = Validate.notNull(view);
        this.video = video;

        this.pageLayoutsApi = pageLayoutsApi;
        this.contactApi = contactApi;
        this.messageApi = messageApi;
        this.networkMonitor = Validate.notNull(networkMonitor);
        this.userApi = Validate.notNull(userApi);
        this.userPersistence = userPersistence;
        // Persistence must already hold user info with a user here, or this chain throws
        // NullPointerException.
        this.user = userPersistence.getUserInfo().getUser();
        this.eventBus = eventBus;
        this.contactIds = new ArrayList<>();
        this.publishRelay = PublishRelay.create();

        // Must run after publishRelay is created, because the pipeline subscribes to it.
        configureAutoComplete();
    }


    @Override
    public void initialise() {


        // Any exception from this chain, for example a missing group, is printed and swallowed. In
        // that case settings stays null and the view gets no security settings until the online
        // refresh.
        try {
            settings = userPersistence.getUserInfo().getUser().getGroup().getGroupSecuritySettings();

            view.setGroupSecuritySettings(settings.isPasswordEnabled(), settings.isExpirationEnabled(), settings.getExpirationPeriod());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Offline, no page is fetched, so pageLayout stays null and sendEmail asks the user to
        // pick a page.
        if (networkMonitor.isDeviceOnline()) {

            Observable<PageLayoutContainer> getPage = pageLayoutsApi.getPageLayout(user.getDefaultPageId()).toObservable().subscribeOn(Schedulers.io());
            Observable<UserInfo> getUserInfo = userApi.getUserInfo().toObservable().subscribeOn(Schedulers.io());


            // zip emits only once both calls succeed. If either fails, the replacement observable
            // shows the error and never signals its observer, so the consumer below does not run.
            registerDisposable(Observable.zip(getPage, getUserInfo, Pair::new)
                    .onErrorResumeNext(new Observable<Pair<PageLayoutContainer, UserInfo>>() {
                        @Override
                        protected void subscribeActual(Observer<? super Pair<PageLayoutContainer, UserInfo>> observer) {
                            view.showError("Could not get default page");
                        }
                    })
                    .subscribe(pair -> {
                        pageLayout = pair.first.getPageLayout();
                        view.updateDefaultPageLayout(pageLayout.getName());


                        GroupSecuritySettings settingsRefresh = pair.second.getUser().getGroup().getGroupSecuritySettings();

                        // The view is updated only when there were no cached settings, or when the
                        // password or expiration flag changed. For example, cached password off
                        // and refreshed password on pushes new values. A change to the expiration
                        // period alone does not.
                        if (settingsRefresh != null && (settings == null || (settings != null
                                && (settingsRefresh.isPasswordEnabled() != settings.isPasswordEnabled()
                                || settingsRefresh.isExpirationEnabled() != settings.isExpirationEnabled())))) {
                            settings = pair.second.getUser().getGroup().getGroupSecuritySettings();
                            view.setGroupSecuritySettings(settings.isPasswordEnabled(), settings.isExpirationEnabled(), settings.getExpirationPeriod());
                        }
                        userPersistence.saveUserInfo(pair.second);
                    }));
        }


        view.showFrom(user.getEmail());
        view.showDefaultSubject(getDefaultSubject());

        // Without notification settings both switches stay at their previous values, which start
        // as false. internalMessage is not loaded from the user at all.
        NotificationSettings notificationSettings = user.getNotificationSettings();
        if (notificationSettings != null) {
            emailNotifications = notificationSettings.isEmail();
            emailToView = notificationSettings.isLeadForm();
        }
        view.setEmailNotificationSwitch(emailNotifications);
        view.setEmailToViewSwitch(emailToView);
        view.setInternalMessageSwitch(internalMessage);

        // Parsing and re-serialising normalises the template into Jsoup's output form, so later
        // string checks such as the ones in sendEmail see that form.
        body = Jsoup.parse(getDefaultHtmlTemplate()).body().html();
        view.showDefaultBody(body);

    }


    /**
     * The real password goes out in MessageInput. The body only gets the {{password}} merge field,
     * and only if a div#password exists.
     */
    @Override
    public void setPassword(String password) {
        this.password = password;
        Document bodyDocument = Jsoup.parse(body);
        Element passwordElement = bodyDocument.selectFirst("div#password");
        if (passwordElement != null) {

            // A password of only spaces still shows the placeholder line here, while sendEmail
            // sends null for it.
            if (password != null && !password.isEmpty()) {
                passwordElement.text("Password: {{password}}");
            } else {
                passwordElement.text("");
            }
            body = bodyDocument.body().html();
            view.showDefaultBody(body);
        }

    }

    /**
     * Stored as given. An empty string is turned into null when the message is built.
     */
    @Override
    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;

    }


    @Override
    public void selectedPageLayout(PageLayout pageLayout) {
        view.updateDefaultPageLayout(pageLayout.getName());
        this.pageLayout = pageLayout;
    }

    /**
     * Checks run in this order, and the first failing one shows its message and returns without
     * sending.
     */
    @Override
    public void sendEmail() {

        if (contactIds.size() == 0) {
            view.showMessage("Please select at least one recipient");
            return;
        }
        if (pageLayout == null) {
            view.showMessage("Please select a Page");
            return;
        }
        if (StringUtils.isEmpty(subject)) {
            view.showError("Please enter a Subject");
            return;
        }
        if (StringUtils.isEmpty(body)) {
            view.showMessage("Please enter an email body");
            return;
        }
        // A video must come either from a direct selection or from the selected template.
        if ((video == null && template == null)
                || (video == null && template != null && template.getVideo() == null)) {
            view.showMessage("Please select a video");
            return;
        }


        // A plain substring check: "{{link_to_page, Watch Video}}" passes, while "{{Watch Video}}"
        // fails because it lacks the leading space.
        if (!body.contains(" Watch Video}}")) {
            view.showNoWatchVideoLinkError();
            return;
        }

        // Also a substring check. It needs an img whose serialised attributes start with src,
        // which holds for the thumbnail built by insertVideoContent.
        if (!body.contains("img src")) {
            view.showNoThumbnailError();
            return;
        }


        // Offline, nothing is sent and the draft is kept, so the user can retry.
        if (networkMonitor.isDeviceOnline()) {

            // Push notification is always requested. Only the email and lead-form flags come from
            // the switches.
            NotificationSettings settings = new NotificationSettings();
            settings.setEmail(emailNotifications);
            settings.setLeadForm(emailToView);
            settings.setPush(true);

            // A password that is blank after trimming and an empty expiry are sent as null. The
            // directly selected video takes precedence over the template's video.
            MessageInput input = MessageInput.builder()
                    .contactIds(contactIds)
                    .pageLayoutId(pageLayout.getId())
                    .subject(subject)
                    .password(password != null && password.trim().isEmpty() ? null: password)
                    .expiration(expirationDate != null && expirationDate.isEmpty() ? null : expirationDate)
                    .body(mergedBody(body, video))
                    .videoId(Integer.valueOf((video != null ? video : template.getVideo()).getId()))
                    .isPrivate(internalMessage)
                    .notificationSettings(settings)
                    .build();


            MessageInputContainer container = new MessageInputContainer(input);
            // The event is posted sticky, so subscribers that register later still receive the
            // refresh.
            registerDisposable(messageApi.createEmailMessage(container)
                    .subscribe(new RestEventBiConsumer<Object, Throwable>() {
                        @Override
                        public void onSuccess(Object o) {
                            Timber.d("Created email");
                            view.createdEmail();
                            eventBus.postSticky(new RefreshActivitiesEvent());
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            view.hideKeyboard();

                            view.showError("Could not create email. ");
                        }
                    }));
        } else {
            view.showNetworkError();
        }
    }

    /**
     * Only the first img marked link_with_thumbnail=true is replaced. The merge text goes in right
     * after it before the img is removed, so it keeps the img's position. Without a marked img,
     * the original string is returned without being reparsed.
     */
    private String mergedBody(String body, Video video) {
        Document bodyDocument = Jsoup.parse(body);
        Element img = bodyDocument.selectFirst("img[link_with_thumbnail=true]");
        if (img != null) {
            // replace the thumbnail image with the server-side merge field
            img.after("{{link_with_thumbnail(640px,360px)}}");
            img.remove();

            return bodyDocument.body().html();
        } else {
            return body;
        }
    }

    @Override
    public void onSubjectTextChanged(String subject) {
        // The subject must not be null, because trim would throw.
        this.subject = subject.trim();
    }

    @Override
    public void onBodyChanged(String body) {
        // Trimmed like the subject. sendEmail then rejects a body that is empty after trimming.
        this.body = body.trim();
    }

    /**
     * Both navigation actions are gated on connectivity, and show the network error instead when
     * offline.
     */
    @Override
    public void onSelectLandingPage() {
        if (networkMonitor.isDeviceOnline()) {
            view.showPageScreen();

        } else {
            view.showNetworkError();
        }
    }

    @Override
    public void onSelectEmailTemplatePage() {
        if (networkMonitor.isDeviceOnline()) {
            view.showEmailTemplatePageScreen();
        } else {
            view.showNetworkError();
        }
    }


    /**
     * The video is replaced by the template's video, even when that is null. The corrected body is
     * written back into the template and into body, which selectedVideo later reparses.
     */
    @Override
    public void setEmailTemplate(EmailTemplate template) {
        this.template = template;
        video = template.getVideo();


        //all node elements in this method are saved in field "template"
        template.setBody(correctHtml(template.getBody(), template));
        body = this.template.getBody();
        // Taken from the template as is, without trimming, and not pushed to the view here.
        subject = template.getSubject();

        view.showDefaultBody(body);
    }


    /**
     * Reshapes a template body so that the id-marked elements used elsewhere exist, then fills
     * content_layout with video or page content. Null or empty input is returned unchanged.
     * Besides returning HTML, it sets videoTemplatePage and may change the desktop URL of the
     * template's video.
     */
    private String correctHtml(String templateBody, EmailTemplate template) {
        if (templateBody == null || templateBody.isEmpty()) {
            return templateBody;
        }

        Document document = Jsoup.parse(templateBody);


        // inserting id into recipient layout <p> tag
        Element recipientLayout = document.selectFirst("p:contains({{recipient_first_name)");
        if (recipientLayout != null) {
            recipientLayout.attr("id", "recipient_first_name");
        }
        // content_layout is tagged here only when the template has no div#signature.
        Element contentLayout = document.selectFirst("p:contains({{link_to_page)");
        Element signature = document.selectFirst("div#signature");
        if (contentLayout != null && signature == null) {
            contentLayout.attr("id", "content_layout");

            int signatureIndex = contentLayout.siblingIndex();

            if (document.select("p#content_layout").first() == null) {
                if (signatureIndex + 1 < contentLayout.parent().children().size() && contentLayout.parent().children().get(signatureIndex + 1).tagName().equals("p")) {
                    if (contentLayout.parent().children().get(signatureIndex + 1).select("img").first() != null) {
                        contentLayout.parent().children().get(signatureIndex + 1).attr("id", "content_layout");
                    }
                }
            }
        }


        // An existing separator div nested in a div is tagged. Otherwise a separator and a "sign"
        // span are appended at the end of the body.
        Element sign = document.selectFirst("div div:contains(— — —)");
        if (sign != null) {
            sign.attr("id", "sign_separator");
        } else {
            document.body().append("<div id='sign_separator'>— — —</div><span id='sign'>sign</span>");
        }


        // When the template's thumbnail img shows this video's play URL, that img's parent becomes
        // content_layout, and any earlier p#content_layout is removed first so only one remains.
        if (template.getVideo() != null) {

            if (document.selectFirst("img#thumbnail") != null) {
                Element thumbnailElement = document.selectFirst("img#thumbnail");
                String thumbnailSrc = thumbnailElement.attr("src");
                String thumbnail = template.getVideo().getThumbnailPlayUrl();

                if (thumbnailSrc.equals(thumbnail)) {
                    if (document.selectFirst("p#content_layout") != null) {
                        document.selectFirst("p#content_layout").remove();
                    }

                    thumbnailElement.parent().attr("id", "content_layout");
                }
            }
        }


        // The intro paragraph is found by one of two known sentences. Failing that, the element
        // just before the link paragraph is used.
        Element created = document.selectFirst("p:contains(I\\'ve created this message for you)");
        if (created == null) {
            created = document.selectFirst("p:contains(I\\'ve recorded this video message for you)");
        }
        if (created != null) {
            created.attr("id", "created_layout");
        } else {
            Element contentLinkElement = document.selectFirst("p:contains({{link_to_page)");
            if (contentLinkElement != null) {
                int index = contentLinkElement.parent().children().indexOf(contentLinkElement);
                // If the link paragraph is its parent's first child, there is no earlier sibling
                // and nothing gets the created_layout id.
                if (index > 0) {
                    contentLinkElement.parent().children().get(index - 1).attr("id", "created_layout");
                }
            }
        }

        // Makes sure a content_layout exists. The link paragraph is tagged if present. Otherwise
        // an empty paragraph goes before the signature, or at the end when there is no signature.
        if (document.select("p#content_layout").first() == null) {
            Element signatureElement = document.selectFirst("div#signature");
            if (signatureElement != null) {
                Element contentLayoutElement = document.selectFirst("p:contains({{link_to_page)");
                if (contentLayoutElement != null) {
                    contentLayoutElement.attr("id", "content_layout");
                } else {
                    int index = signatureElement.siblingIndex();
                    signatureElement.before("<p id=\"content_layout\"></p>");
                }
            } else {
                Element p = new Element("p");
                p.attr("id", "content_layout");
                document.body().appendChild(p);
            }
        }
        // Every image is forced to full width and automatic height, for example overriding
        // width="320" height="180".
        for (Element element : document.select("img")) {


            try {
                element.attr("width", "100%");
                element.attr("height", "auto");
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }


        }

        // With a video attached, the thumbnail note is removed along with its enclosing paragraph,
        // because the thumbnail itself is inserted below.
        Element thumbnailInsertNote = document.select("p#thumbnail-merge-field").first();
        if (thumbnailInsertNote != null && template.getVideo() != null) {
            if (thumbnailInsertNote.parent().tagName().equals("p")) {
                thumbnailInsertNote.parent().remove();
            }

            thumbnailInsertNote.remove();
        }

        // The Elements list is a copy, so each match is removed from both the iterated list and
        // the document. Empty paragraphs without an id go. So does any paragraph whose only child
        // element is a br, whatever its id or text.
        Iterator<Element> iterator = document.select("p").iterator();

        while (iterator.hasNext()) {
            Element p = iterator.next();

            if (p.attr("id").isEmpty()
                    && p.text().trim().length() == 0
                    && p.children().size() == 0) {
                iterator.remove();
                p.remove();
            } else if (p.children().size() == 1) {
                if (p.children().get(0).tagName().equals("br")) {
                    iterator.remove();
                    p.remove();
                }
            }
        }

        // The first link to dorrora.com becomes the video's desktop URL.
        Element aWithDorroraLink = document.selectFirst("a[href*=onemob.com]");
        // The link is used only when the template has a video. Setting the desktop URL changes
        // that video object, which setEmailTemplate also stored in this.video.
        if (aWithDorroraLink != null) {
            if (template.getVideo() != null) {
                videoTemplatePage = aWithDorroraLink.attr("href");
                template.getVideo().setDesktopUrl(videoTemplatePage);
            }

        }
        // If no intro paragraph was found, the link paragraph itself becomes created_layout. With
        // neither video nor page layout, its text is cleared.
        if (document.selectFirst("p#created_layout") == null
                && document.selectFirst("p:contains({{link_to_page)") != null) {
            Element contentLink = document.selectFirst("p:contains({{link_to_page)");
            contentLink.attr("id", "created_layout");
            Element signatureElement = document.selectFirst("div#signature");

            if (signatureElement != null) {
                signatureElement.before("<p id=\"content_layout\"></p>");
            }

            if (template.getVideo() == null && template.getPageLayout() == null) {
                contentLink.text("");
            }

        }


        if (template.getVideo() != null) {

            insertVideoContent(document, template.getVideo());

        }

        // Page thumbnails are used only when there is no video and content_layout has no image
        // yet, and only the first thumbnail is used.
        if (template.getVideo() == null &&
                template.getPageLayout() != null
                && template.getPageLayout().getAssetsThumbnails() != null
                && template.getPageLayout().getAssetsThumbnails().size() > 0
                && document.select("p#content_layout img").first() == null) {

            insertImageContent(document, template.getPageLayout().getAssetsThumbnails().get(0));

        }

        return document.body().html();
    }

    /**
     * Returns at once for a null document or URL. Only child elements of content_layout are
     * removed, so any text directly inside it stays in front of the new image.
     */
    private void insertImageContent(Document document, String imageUrl) {
        if (document == null || imageUrl == null) {
            return;
        }

        Element createdLayout = document.selectFirst("p#created_layout");
        if (createdLayout != null) {
            createdLayout.text("I've created this message for you:");

        }

        Element contentLayout = document.selectFirst("p#content_layout");
        if (contentLayout != null) {


            contentLayout.children().remove();

            Element imageElement = new Element("img");
            imageElement.attr("src", imageUrl);
            imageElement.attr("width", "100%");
            imageElement.attr("height", "auto");

            contentLayout.appendChild(imageElement);
        }

    }

    /**
     * Every div#password is removed first, so repeated calls never leave duplicate password lines.
     * Without a content_layout, nothing is inserted after that removal.
     */
    private void insertVideoContent(Document document, Video video) {
        if (document == null || video == null) {
            return;
        }

        Element createdLayout = document.selectFirst("p#created_layout");
        if (createdLayout != null) {
            createdLayout.text("I've recorded this video message for you.");
        }

        Element contentLayout = document.selectFirst("p#content_layout");
        document.select("div#password").remove();

        if (contentLayout != null) {

            contentLayout.children().remove();

            // The watch link is added only if no element anywhere still contains a link_to_page
            // field, so an existing link is not doubled.
            if (document.selectFirst("*:contains({{link_to_page)") == null) {
                contentLayout.append("<br/>{{link_to_page, Watch Video}}<br/>");
            }


            Element passwordElement = new Element("div");
            passwordElement.attr("id", "password");
            // The div is always added, even when empty, so a later setPassword can find and fill
            // it. It gets text only for a non-empty password while group passwords are enabled.
            if (password != null && settings != null && settings.isPasswordEnabled()) {
                if (!password.isEmpty()) {
                    passwordElement.text("Password: {{password}}");
                }
            }


            contentLayout.appendChild(passwordElement);


            Element imageElement = new Element("img");
            imageElement.attr("src", video.getThumbnailPlayUrl());
            imageElement.attr("width", "100%");
            imageElement.attr("height", "auto");
            // This marker lets mergedBody swap this img for the server thumbnail field at send
            // time.
            imageElement.attr("link_with_thumbnail", "true");

            contentLayout.appendChild(imageElement);

        }


    }

    /**
     * Reflects settings at the moment it is called, so in initialise it uses the cached values,
     * before the online refresh.
     */
    private String getGroupSettings() {
        if (settings != null && settings.isPasswordEnabled()) {
            return "<div id='password'>Password: {{password}}</div>";
        }
        return "<div id='password'></div>";
    }

    private String getDefaultHtmlTemplate() {
        String contentHtml = "<div></div>" +
                "<div></div>";

        String groupSettings = getGroupSettings();

        // Jsoup's parser closes an open p when a div starts, so the password div ends up as a
        // sibling after an empty content_layout paragraph. setPassword still finds it by id.
        return "<p id='recipient_first_name'>Hi {{recipient_first_name, there}},</p>"
                + "<p id='created_layout'>I've created this message for you.</p>"
                + "<p id='content_layout'>"
                + groupSettings
                + "</p>"
                + contentHtml

                + "<div id='sign_separator'>— — —</div>"
                + "<span id='sign'>sign</span>";
    }


    @Override
    public void addRecipient(String id) {


        // A non-numeric id throws NumberFormatException. A duplicate id returns early, so the list
        // never holds an id twice.
        int idInt = Integer.valueOf(id);

        if (contactIds.contains(idInt)) {
            return;
        }

        contactIds.add(Integer.valueOf(idInt));
    }

    @Override
    public void removeRecipient(String id) {

        int idInt = Integer.valueOf(id);

        if (contactIds.contains(idInt)) {
            // The id is removed by index from indexOf, because passing the int straight to remove
            // would pick the remove-by-position overload.
            contactIds.remove(contactIds.indexOf(idInt));
        }
    }

    @Override
    public void sendQuery(CharSequence charSequence) {
        // Only trimmed here. The length, connectivity and repeat filters are applied in the
        // pipeline.
        publishRelay.accept(charSequence.toString().trim());
    }


    @Override
    public void onEmailNotificationToggled(boolean toggled) {
        this.emailNotifications = toggled;
    }

    @Override
    public void onEmailToViewToggled(boolean toggled) {
        this.emailToView = toggled;

        // email to view and internal message cannot both be enabled


        if (internalMessage && emailToView) {
            internalMessage = false;
            view.setInternalMessageSwitch(internalMessage);
        }
    }

    @Override
    public void onInternalMessageToggled(boolean toggled) {

        this.internalMessage = toggled;

        // email to view and internal message cannot both be enabled
        if (emailToView && internalMessage) {
            emailToView = false;
            view.setEmailToViewSwitch(emailToView);
        }
    }

    @Override
    public void onSelectVideo() {
        view.openVideoSelectScreen();
    }

    /**
     * Rebuilds from the current body, which holds the template body once a template is set.
     * Passing null clears the title but leaves the earlier video content in the body.
     */
    @Override
    public void selectedVideo(Video video) {
        isUserSelectVideo = video != null;
        this.video = video;


        // A null body is replaced by getDefaultBody before video content is inserted.
        if (body == null) {
            body = getDefaultBody();
        }
        Document bodyDocument = Jsoup.parse(body);

        if (video != null) {
            view.showVideoTitle(video.getTitle());

            // The template is kept in sync with the chosen video and the rebuilt body, so a later
            // send or template read sees the same content.
            if (template != null) {
                template.setVideo(video);
            }

            insertVideoContent(bodyDocument, video);
            body = bodyDocument.body().html();
            if (template != null) {
                template.setBody(body);
            }
            view.showDefaultBody(body);
        } else {
            view.showVideoTitle(null);
        }
    }


    @Override
    public void addThumbnail() {
    }

    @Override
    public void addWatchLink() {
        // Only passes the HTML to the view to insert. The body field changes later through
        // onBodyChanged.
        view.modifyBody("<p>{{link_to_page, Watch Video}}</p><p><br></p>");
    }

    // region recipients
    private void configureAutoComplete() {
        // Queries wait 200 ms of quiet, are dropped while offline, and need at least 3 characters.
        // Repeats are suppressed and switchMap cancels any earlier search. Example: "abc", "ab",
        // "abc" searches once, because "ab" is filtered before distinctUntilChanged. A failed search
        // shows an error, and later queries are still searched.
        Disposable disposable = publishRelay
                .debounce(200, TimeUnit.MILLISECONDS)
                .filter(query -> networkMonitor.isDeviceOnline())
                .filter(query -> query.length() > 2)
                .distinctUntilChanged()
                .switchMap(q -> contactApi.searchContacts(q).toObservable()
                        .doOnError(e -> view.showError("Could not fetch contacts"))
                        .onErrorResumeNext(Observable.empty()))
                .subscribe(
                        message -> updateAutoComplete(message.getContacts()),
                        e -> view.showError("Could not fetch contacts")
                );

        // Registered with the presenter's other subscriptions, so it is disposed together with
        // them.
        registerDisposable(disposable);
    }

    private void updateAutoComplete(List<Contact> userNames) {
        List<EmailChip> emailChips = new ArrayList<>();
        // Chips keep the order in which the search returned the contacts.
        for (Contact contact : userNames) {
            emailChips.add(new EmailChip(contact.getId(), contact.getEmail(), contact.getFullName()));
        }
        view.showContacts(emailChips);
    }
    // end region


    // region Helper methods

    private String getDefaultBody() {
        if (template != null && template.getBody() != null) {
            if (video == null) {
                String videoLink = "<p>{{link_to_page, Watch Video}}</p>";
                return body.replace(videoLink, "");
            } else {
                // With a video, the half-width thumbnail merge field is replaced by a fixed-size
                // img paragraph. If the template body lacked that field, the paragraph is appended
                // at the end instead.
                String toReplace = "{{link_with_thumbnail(50%,auto)}}";
                String replaceTo = "<p><img src=\"%s\" alt=\"thumbnail\" width=\"320\" height=\"180\"></p>";
                String newBody = template.getBody().replace(toReplace, replaceTo);


                if (newBody.indexOf(replaceTo) < 0) {
                    newBody += replaceTo;
                }
                return newBody;
            }
        } else {
            // Without a template body, a fixed starter body with greeting, intro, watch field,
            // thumbnail and signature is returned.
            return "<p>Hi {{recipient_first_name, There}},</p>"
                    + "<p><br></p>"
                    + "<p>I've recorded this video message for you:</p>"
                    + "<p><br></p>"
                    + "<p>{{Watch Video}}</p>"
                    + "<p><br></p>"
                    + "<p><img src=\"%s\" alt=\"thumbnail\" width=\"320\" height=\"180\"></p>"
                    + "<div id=\"signature\">%s</div>"
                    + "<p><br></p>";
        }
    }

    private String getDefaultSubject() {
        // Shown in initialise only. The subject field is set through onSubjectTextChanged or a
        // template.
        return "New Message for {{recipient_first_name, You}}";
    }

    // endregion


}
