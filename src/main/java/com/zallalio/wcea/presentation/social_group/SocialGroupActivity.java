/*
 * Shows the social site in a WebView, opening either its home page or one group chosen by the
 * "guid" extra, and wires bottom tabs to other app screens. A WebViewClient records the current
 * page URL in mPageUrl, hides the page behind a loader while login runs, and in the create-user
 * flow finishes with result code 2 once the redirect-home URL starts loading. Stored user details
 * are exposed to page scripts under the name "Android", but each getter returns null unless the
 * current page shares scheme and host with mUrl. File requests from the page open a
 * gallery-or-camera chooser whose result goes back to whichever pending callback is set.
 */
package com.zallalio.wcea.presentation.social_group;

import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.zallalio.wcea.R;
import com.zallalio.wcea.prefs.Prefs;
import com.zallalio.wcea.presentation.BaseActivity;
import com.zallalio.wcea.presentation.dashboard.DashBoardActivity;
import com.zallalio.wcea.presentation.externanal_education.addeducation.ExternalEducationActivity;
import com.zallalio.wcea.presentation.main.HomeActivity;
import com.zallalio.wcea.presentation.profile.ProfileActivity;
import com.zallalio.wcea.presentation.registration.DataHolder;
import com.zallalio.wcea.presentation.wallet.WalletActivity;
import com.zallalio.wcea.utils.Extras;
import com.zallalio.wcea.utils.SocialConnectConstants;

import java.io.File;

public class SocialGroupActivity extends BaseActivity {
    /**
     * Start URL built from the guid extra; it is also the reference for the host check and for
     * showing the page again.
     */
    private String mUrl;
    private WebView mWebView;
    /**
     * Single-Uri callback from the legacy openFileChooser path; cleared after it is answered once.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Request code for the image chooser; onActivityResult ignores every other code.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;
    public ValueCallback<Uri[]> uploadMessage;
    /**
     * Uri-array callback from onShowFileChooser; answered only when mUploadMessage is null.
     */
    private ValueCallback<Uri[]> mUploadMessages;
    public static final int REQUEST_SELECT_FILE = 100;
    /**
     * True when the caller wants the user-creation flow; reaching the redirect-home URL then ends
     * the activity.
     */
    private boolean mIsNavigatedForCreateUser = false;
    /**
     * File URI the camera is told to write to; returned when the chooser comes back with no Intent
     * data.
     */
    private Uri mCapturedImageURI = null;
    /**
     * Last URL seen by onPageStarted; volatile because WebView runs JavaScript-bridge calls off
     * the UI thread, and those calls read it through isOnSocialHost.
     */
    private volatile String mPageUrl;

    @Override
    public int getLayoutId() {
        return R.layout.social_group_webview_activity;
    }

    @Override
    public void initializeViews(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar here is the toolbar set on the line above, so it exists at this point.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mIsNavigatedForCreateUser = getIntent().getBooleanExtra(Extras.Companion.getIS_NAVIGATED_FOR_CREATE_USER(), false);
        // A missing guid selects the home page below; any other value is appended to the
        // group-info URL.
        String groupId = getIntent().getStringExtra("guid");

        mWebView = findViewById(R.id.webview);
        // JavaScript is needed for the bridge registered below; file and content access let the
        // page read file and content URIs such as the camera image.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAllowContentAccess(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                System.out.println("uriO is" + view.getOriginalUrl() + " url is " + request.getUrl().toString());
                // Only logs; returning the super result keeps normal navigation inside the
                // WebView.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                System.out.println("Page Start Url" + url);
                // Recorded before the checks so later bridge calls are judged against the page now
                // loading.
                mPageUrl = url;
                // In the create-user flow only, the WebView is destroyed and the caller receives
                // result code 2 with IS_USER_CREATED set to true.
                if ( mIsNavigatedForCreateUser && url.contains(SocialConnectConstants.Companion.getSOCIAL_REDIRECT_HOME()) ) {
                    mWebView.destroy();
                    Intent data = new Intent();
                    data.putExtra(Extras.Companion.getIS_USER_CREATED(), true);
                    SocialGroupActivity.this.setResult(2, data);
                    SocialGroupActivity.this.finish();
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                System.out.println("Page Finished Url" + url);
                // The page is shown once the finished URL contains the start URL or the
                // redirect-home URL; any other finished page leaves visibility as it is.
                if ( url.contains(mUrl) || url.contains(SocialConnectConstants.Companion.getSOCIAL_REDIRECT_HOME()) ) {
                    hideLoader();
                    mWebView.setVisibility(View.VISIBLE);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // This callback runs on a WebView background thread, so view changes are posted
                // with runOnUiThread.
                System.out.println("uriI is" + request.getUrl());
                // A request equal to the login action, or containing the login path, hides the
                // page behind the loader until a later callback shows it.
                if ( request.getUrl().toString().equals(SocialConnectConstants.Companion.getSOCIAL_LOGIN_ACTION()) ||
                        request.getUrl().toString().contains(SocialConnectConstants.Companion.getSOCIAL_LOGIN()) ) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showLoader();
                            mWebView.setVisibility(View.GONE);
                        }
                    });
                }

                // Only an exact match for the start URL shows the page here; the start URL with an
                // added query does not match, but can still match the contains check in
                // onPageFinished.
                if ( request.getUrl().toString().equals(mUrl) ) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoader();
                            mWebView.setVisibility(View.VISIBLE);
                        }
                    });
                }
                // Returning the super result lets every request load normally; this override only
                // observes.
                return super.shouldInterceptRequest(view, request);
            }
        });

        // Read once at setup; the bridge holds these strings, so later Prefs changes are not seen
        // by it.
        String userName = Prefs.INSTANCE.getUserName(getApplicationContext());
        String password = Prefs.INSTANCE.getPassword(getApplicationContext());
        String firstName = Prefs.INSTANCE.getFirstName(getApplicationContext());
        String lastName = Prefs.INSTANCE.getLastName(getApplicationContext());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of web content is on only when the app's manifest marks it
            // debuggable.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        // Registered under the name "Android"; each override asks isOnSocialHost first, so a page
        // on another host, or on http while mUrl is https, gets null for every field.
        mWebView.addJavascriptInterface(new SocialConnectJavaInterface(userName, password, firstName, lastName) {
            @Override
            @JavascriptInterface
            public String getUserName() {
                return isOnSocialHost() ? super.getUserName() : null;
            }

            @Override
            @JavascriptInterface
            public String getUserPassword() {
                return isOnSocialHost() ? super.getUserPassword() : null;
            }

            @Override
            @JavascriptInterface
            public String getFirstName() {
                return isOnSocialHost() ? super.getFirstName() : null;
            }

            @Override
            @JavascriptInterface
            public String getLastName() {
                return isOnSocialHost() ? super.getLastName() : null;
            }
        }, "Android");

        // Both branches set mUrl before loading, so the page callbacks and the host check have a
        // reference as soon as the first page starts.
        if (groupId == null) {
            mUrl = SocialConnectConstants.Companion.getSOCIAL_HOME();
            mWebView.loadUrl(mUrl);
        } else {
            mUrl = SocialConnectConstants.Companion.getSOCIAL_GROUP_INFO() + groupId;
            mWebView.loadUrl(mUrl);
        }

        // The up arrow just finishes this activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SocialGroupActivity.this.finish();
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            // Legacy file chooser callback, not part of the public API
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                // Every openFileChooser overload ends here, storing the callback and ignoring
                // acceptType and capture; the chooser always asks for images.
                mUploadMessage = uploadMsg;
                openImageChooser();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooser(uploadMsg, "");
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooser(uploadMsg, acceptType);
            }

            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView the callback will be answered, which
                // handleUploadMessages does after the chooser returns; fileChooserParams is not
                // consulted.
                mUploadMessages = filePathCallback;
                openImageChooser();
                return true;
            }
        });

        // Hooks up the bottom tab bar from the layout.
        setUpBottomTabs();
    }

    /**
     * Allows bridge data only when the current page and the start URL share host and scheme, each
     * compared ignoring case; a null URL or a page with no host gives false.
     */
    private boolean isOnSocialHost() {
        // Copied into locals so the check uses one consistent pair even if onPageStarted writes
        // mPageUrl meanwhile.
        String pageUrl = mPageUrl;
        String homeUrl = mUrl;
        if (pageUrl == null || homeUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri home = Uri.parse(homeUrl);
        // A null home host never matches, since equalsIgnoreCase(null) returns false.
        return page.getHost() != null && page.getHost().equalsIgnoreCase(home.getHost())
                && page.getScheme() != null && page.getScheme().equalsIgnoreCase(home.getScheme());
    }

    private void openImageChooser() {
        try {
            // Determine Uri of camera image to save.
            File imageStorageDir = new File(
                    Environment
                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "FolderName");

            // Creates the folder and any missing parents on first use.
            if (!imageStorageDir.exists()) {
                imageStorageDir.mkdirs();
            }

            // Named IMG_ followed by the current millisecond count and .jpg, so each call gets its
            // own file name.
            File file = new File(
                    imageStorageDir + File.separator + "IMG_"
                            + String.valueOf(System.currentTimeMillis())
                            + ".jpg");

            // Stored before launching so the result handlers can return it when the camera leaves
            // no Intent data.
            mCapturedImageURI = Uri.fromFile(file);

            // Camera capture image intent
            final Intent captureIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);

            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);

            // Create file chooser intent
            Intent chooserIntent = Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).
                    addCategory(Intent.CATEGORY_OPENABLE).setType("image/*"), "Image Chooser");

            // Set camera intent to file chooser
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS
                    , new Parcelable[] { captureIntent });

            // On select image call onActivityResult method of activity
            startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the chooser's request code is handled; if neither callback is pending there is
        // nothing to answer.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage && null == mUploadMessages)
                return;
            // The legacy single-Uri callback takes priority when both are set, and only one is
            // answered per result.
            if ( null != mUploadMessage ) {
                handleUploadMessage(requestCode, resultCode, data);
            }
            else if ( null != mUploadMessages ) {
                handleUploadMessages(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Answers the legacy callback: a cancel gives null, OK gives the picked content URI, or the
     * camera file URI when the Intent is null.
     */
    private void handleUploadMessage(int requestCode, int resultCode, Intent data) {
        Uri result = null;

        try {
            if ( resultCode != RESULT_OK ) {
                result = null;
            }
            else {
                // retrieve from the private variable if the intent is null
                result = data == null ? mCapturedImageURI : data.getData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mUploadMessage.onReceiveValue(result);
        // Cleared so a later result cannot answer the same callback twice.
        mUploadMessage = null;
    }

    /**
     * Answers the array callback: a cancel gives null; with data, ClipData items fill the array,
     * but a non-null data string then replaces it with that single URI; with no data it returns
     * the camera file URI. For example, two clip items and no data string give a two-element
     * array.
     */
    private void handleUploadMessages(int requestCode, int resultCode, Intent data) {
        Uri[] results = null;

        // Check that the response is a good one
        if (resultCode != RESULT_OK) {
            results = null;
        } else {
            // If there is not data, then we may have taken a photo
            try {
                if (data != null) {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();

                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }

                    // A data string, when present, wins over the clip items gathered above.
                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};
                } else {
                    results = new Uri[]{mCapturedImageURI};
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mUploadMessages.onReceiveValue(results);
        // Cleared so the WebView's callback is answered only once.
        mUploadMessages = null;
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and leaves the activity only from the first page.
        if ((mWebView != null) && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Each tab starts its screen with REORDER_TO_FRONT, so an instance already in the task is
     * brought forward instead of a new one being created.
     */
    private void setUpBottomTabs(){
        findViewById(R.id.home).setOnClickListener(view -> {
            Intent intent = new Intent(this, DashBoardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        });

        findViewById(R.id.webinar_layout).setOnClickListener(view -> {
            Intent intent = new Intent(this, HomeActivity.class);
            // The webinar tab passes the shared DataHolder state: content counts and registered
            // webinars as Gson JSON, pending webinars as a string list, and the show_webinar flag.
            intent.putExtra(Extras.CONTENT_DATA_COUNT,new Gson().toJson(DataHolder.userDataCountContentType));
            intent.putStringArrayListExtra(Extras.PENDING_WEBINARS,DataHolder.pendingWebinarList);
            String registeredWebinarJson = new Gson().toJson(DataHolder.payloadItemMap);
            intent.putExtra("show_webinar",DataHolder.showWebinarTab);
            intent.putExtra(Extras.REGISTERED_WEBINAR_RESPONSE, registeredWebinarJson);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        });

        findViewById(R.id.profile).setOnClickListener(view -> {
            Intent intent = new Intent(this, ProfileActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        });

        findViewById(R.id.wallet).setOnClickListener(view -> {
            Intent intent = new Intent(this, WalletActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        });

        findViewById(R.id.resources).setOnClickListener(view -> {
            Intent intent = new Intent(this, ExternalEducationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        });

    }
}
