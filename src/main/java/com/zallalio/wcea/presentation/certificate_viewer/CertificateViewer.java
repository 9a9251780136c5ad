/*
 * Shows a certificate image named in the "payload" intent extra and lets the user share that image
 * or save a file from it. On start it either loads the payload's image URL or asks
 * ExternalEducationViewModel to produce a JPEG from the certificate PDF URL. Two LiveData
 * observers then show the returned image and rebind the save button. Saving goes through
 * startDownload, which may first request storage permission and then resumes from linkUrl.
 * DownloadTask performs the transfer off the main thread and drives mProgressDialog, whose cancel
 * listener cancels whichever task is current.
 */
package com.zallalio.wcea.presentation.certificate_viewer;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zallalio.wcea.R;
import com.zallalio.wcea.data.model.PayloadV2;
import com.zallalio.wcea.databinding.ActivityCertificateViewerBinding;
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;
import com.zallalio.wcea.network.InternetConnectionHelper;
import com.zallalio.wcea.presentation.BaseActivity;
import com.zallalio.wcea.presentation.externanal_education.ui.externaleducationlist.ExternalEducationViewModel;
import com.zallalio.wcea.utils.ExtensionsKt;
import com.zallalio.wcea.utils.Extras;
import com.pixplicity.easyprefs.library.Prefs;

import dagger.android.AndroidInjection;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import javax.inject.Inject;

public class CertificateViewer extends BaseActivity implements ShareBottomSheetFragment.ItemClickListener {

    private ActivityCertificateViewerBinding binding;
    private PayloadV2 payload;
    private ProgressDialog mProgressDialog;
    /**
     * Each download replaces this with a new task, because an AsyncTask instance can execute only
     * once. The dialog's cancel listener cancels whichever task this field holds at that moment.
     */
    private DownloadTask downloadTask = new DownloadTask(this);
    /**
     * Holds the last URL set by a share tap or by startDownload. The permission callback and the
     * bottom sheet choice both read it, so whichever was set last wins.
     */
    private String linkUrl;
    /** Image loads retried on this screen; after three the spinner stops. */
    private int imageRetries;

    @Inject
    DaggerViewModelFactory viewModelFactory;
    ExternalEducationViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_certificate_viewer;
    }

    @Override
    public void initializeViews(Bundle savedInstanceState) {
        // This must run before viewModelFactory is read below, otherwise ViewModelProviders would
        // receive a null factory.
        AndroidInjection.inject(this);
        binding = ActivityCertificateViewerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(
                ExternalEducationViewModel.class);

        // The dialog starts indeterminate. onProgressUpdate turns it into a 0 to 100 bar only once
        // progress is actually reported.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Downloading...");
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(true);
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                downloadTask.cancel(true);
            }
        });
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        // This delivers the result of generateJPEG. When the payload has no PDF URL, the save
        // button downloads the image URL with ".jpeg" replaced, so an image ending in cert.jpeg is
        // saved from cert.pdf.
        viewModel.jpegCertificateLiveData.observe(this, response -> {
            if (response != null) {
                setShareImageData(response.getImageUrl());
                if (payload.getCertificate_file_url() == null) {
                    String lastReplace = response.getImageUrl().replaceAll(".jpeg", ".pdf");
                    binding.savePdf.setOnClickListener(v -> {
                        startDownload(lastReplace);
                    });
                }
            }
        });
        // This response carries both an image and a PDF. Since a view keeps a single click
        // listener, the save handler set here replaces any earlier one.
        viewModel.pdfCertificateLiveData.observe(this, pdfCertificateResponse -> {
            if (pdfCertificateResponse != null) {
                binding.controllerView.setVisibility(View.VISIBLE);
                setShareImageData(pdfCertificateResponse.getImage().getMsg());
                binding.savePdf.setOnClickListener(v -> {
                    startDownload(pdfCertificateResponse.getPdf().getMsg());
                });
            }
        });
        // Without this extra, payload stays null and no image load or save handler is set up here.
        if (getIntent() != null && getIntent().getSerializableExtra("payload") != null) {

            payload = (PayloadV2) getIntent().getSerializableExtra("payload");
            // Hidden again when an image finishes loading in setShareImageData, or its retries end.
            binding.progressBar.setVisibility(View.VISIBLE);
            String image_url = payload.getCertificate_file_url();

            // A stored image URL is shown directly. Otherwise a JPEG is requested, and the image
            // arrives later through jpegCertificateLiveData.
            if (payload.certificate_image_file_url != null) {
                setShareImageData(payload.certificate_image_file_url);
            } else {
                generateJPEG();
            }
            // The save target is chosen in order: the payload's PDF URL first. Failing that, a PDF
            // under a fixed certificate base URL is named after the image's last path segment, so
            // an image path ending "/abc" gives "abc.pdf".
            if (image_url != null) {
                binding.savePdf.setOnClickListener(v -> {
                    startDownload(image_url);
                });
            } else if (payload.certificate_image_file_url != null) {
                String fileName = payload.certificate_image_file_url;
                binding.savePdf.setOnClickListener(v -> {
                    startDownload(
                            "https://s3.amazonaws.com/s3.wcea.education/training/certificate/" + fileName.substring(fileName.lastIndexOf('/') + 1) + ".pdf"
                    );
                });
            }

        }
    }

    /**
     * Each call shows the share button, starts a fresh Glide load of url into imageView, and
     * rebinds share to this url. It is called for the payload image and by both observers.
     */
    private void setShareImageData(String url) {

        binding.share.setVisibility(View.VISIBLE);
        Glide.with(getApplicationContext())
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Retry loading the image, three times at most
                        if (imageRetries++ < 3) {
                            Handler handler = new Handler();
                            // Posting defers the retry until this failure callback has returned,
                            // instead of starting a new load from inside it.
                            handler.post(() -> setShareImageData(url));
                        } else {
                            binding.progressBar.setVisibility(View.GONE);
                        }
                        // Returning false lets Glide go on with its normal handling of the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        binding.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(binding.imageView);
        binding.share.setOnClickListener(v -> {
            // linkUrl is set on the tap, not when the load finishes, so the bottom sheet acts on
            // the image currently bound to share.
            linkUrl = url;
            ShareBottomSheetFragment shareBottomSheetFragment = new ShareBottomSheetFragment();
            shareBottomSheetFragment.show(getSupportFragmentManager(),
                    shareBottomSheetFragment.getTag());
        });
    }

    /**
     * Inserts the decoded bitmap into MediaStore and shares the resulting content URI. Only an
     * IOException shows the toast. The image is read on the main thread, which the splash allows
     * only on its normal start, so it is allowed here as well.
     */
    private void shareData(String url) {
        final Intent share = new Intent(Intent.ACTION_SEND);
        // The relaxed policy stays in force for this thread after the method returns.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        try {
            URL urlNew = new URL(url);
            Bitmap b = BitmapFactory.decodeStream(urlNew.openConnection().getInputStream());
            share.putExtra(Intent.EXTRA_STREAM,
                    Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), b, "", null))
            );
            share.setType("image/*");
            startActivity(Intent.createChooser(share, "Share image via..."));
        } catch (IOException e) {
            ExtensionsKt.toast(getString(R.string.cant_load_this_image), this);
        }
    }

    /**
     * execute() runs onPreExecute first, which acquires the wake lock and shows the dialog. The
     * progress bar is then reset to 0 for this download.
     */
    private void downloadFile(String url) {
        downloadTask = new DownloadTask(this);
        downloadTask.execute(url);
        mProgressDialog.setProgress(0);
        mProgressDialog.show();
    }

    /**
     * On API 33 and up this downloads at once. On API 23 to 32 it downloads only when
     * Settings.System.canWrite is true; otherwise it requests both storage permissions under code
     * 2909, and the download resumes in onRequestPermissionsResult. Below API 23 it downloads
     * directly. Any exception becomes a toast.
     */
    private void startDownload(String url) {
        linkUrl = url;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                downloadFile(url);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.System.canWrite(this)) {
                    requestPermissions(
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                            2909
                    );
                } else {
                    downloadFile(url);
                }
            } else {
                downloadFile(url);
            }
        } catch (final Exception e) {
            ExtensionsKt.toast(e.getMessage(), this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case 2909: {
                // Only the first result, the write permission, decides. On a grant the download
                // restarts from linkUrl, which startDownload stored before asking.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("Permission", "Granted");
                    downloadFile(linkUrl);
                } else {
                    Log.e("Permission", "Denied");
                }
                return;
            }
        }
    }

    @Override
    public void onItemClick(String item) {
        // "Share" shares the image, and any other non-null choice downloads linkUrl. A null choice
        // does nothing.
        if (item != null) {
            if ("Share".equals(item)) {
                shareData(linkUrl);
            } else {
                downloadFile(linkUrl);
            }
        }
    }

    /**
     * This does nothing when no user data is saved. Offline it shows a toast and makes no request.
     */
    private void generateJPEG() {
        String userData = Prefs.getString(Extras.USER_DATA, null);
        if (userData != null) {
            if (InternetConnectionHelper.isConnected(this)) {
                String certificate_url = payload.getCertificate_file_url();
                HashMap<String, String> data = new HashMap<>();
                data.put("user_training_id", payload.getTraining_id());
                data.put("pdf_file_url", certificate_url);
                // The file name is the last path segment with ".pdf" removed, so ".../abc.pdf"
                // becomes "abc".
                String file_name = certificate_url.substring(certificate_url.lastIndexOf('/') + 1).replaceAll(
                        ".pdf", "");
                Log.d("File Name", file_name);
                viewModel.generateCertificateJPEG(userData, data, file_name);
            } else {
                String msg = getResources().getString(R.string.please_check_internet_connection);
                ExtensionsKt.customToast(msg, this);
            }
        }
    }

    // Downloads a file into the public Downloads folder, reporting progress to the dialog.
    private class DownloadTask extends AsyncTask<String, Integer, String> {

        /**
         * This is the activity passed in. It supplies the power service and the toasts.
         */
        private Context context;
        private PowerManager.WakeLock mWakeLock;

        public DownloadTask(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {
                java.net.URL url = new URL(sUrl[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // A non-200 reply returns a message, which onPostExecute shows as an error. A null
                // result means success.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();
                }
                // This is -1 when the server sends no length. In that case progress is never
                // published and the dialog stays indeterminate.
                int fileLength = connection.getContentLength();
                input = connection.getInputStream();
                // Splitting on "?" drops the query before the extension is read.
                String fileName = sUrl[0].split("\\?")[0];
                // The extension comes from the last dot-separated part of the last segment, without
                // the query: "cert.v2.pdf?x=1" gives ".pdf". With no dot it falls back to ".jpeg". A
                // timestamp name keeps repeated downloads apart.
                String[] names = fileName.substring(fileName.lastIndexOf('/') + 1).split("\\.");
                String type = names.length > 1 ? "." + names[names.length - 1] : ".jpeg";
                String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        .getPath() + "/" + System.currentTimeMillis() + type;
                output = new FileOutputStream(filePath);

                byte data[] = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    // Cancellation is checked once per 4096-byte chunk. After cancel(), AsyncTask
                    // calls onCancelled instead of onPostExecute, so no toast appears.
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    total += count;
                    if (fileLength > 0)
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                System.out.println(e.getMessage());
                // The exception text becomes the error shown in the toast.
                return e.toString();
            } finally {
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {

                }

                if (connection != null)
                    connection.disconnect();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A partial wake lock keeps the CPU running with the screen off. It is released in
            // onPostExecute, or in onCancelled when the dialog is cancelled.
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    getClass().getName());
            mWakeLock.acquire();
            mProgressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // The first report switches the dialog from indeterminate to a bar with a maximum of
            // 100.
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(progress[0]);
        }

        @Override
        protected void onCancelled(String result) {
            // The cancelled dialog is already closed, so only the wake lock still needs releasing.
            mWakeLock.release();
        }

        @Override
        protected void onPostExecute(String result) {
            mWakeLock.release();
            mProgressDialog.dismiss();
            if (result != null)
                ExtensionsKt.toast("Download error: " + result, context);
            else
                ExtensionsKt.toast("File downloaded", context);
        }
    }
}
