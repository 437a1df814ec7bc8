/*
 * Start screen of the app. onCreate initialises the MobileAds and AudienceNetworkAds SDKs before
 * creating the ad loaders, then wires four views. The title opens HomeActivity after an
 * interstitial closes, and the others share the app, open its store page or open the privacy
 * policy. Last, checkForAppUpdate registers installListener and asks Play for update info. It
 * starts a flexible update when one is allowed, and shows an indefinite RESTART snackbar once an
 * update is downloaded. The listener is unregistered when the install status becomes INSTALLED and
 * again in onDestroy. Back never closes the activity directly; it opens the exit dialog.
 */
package com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.FileProvider;

import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.ads.AdMobInterstitialLoader;
import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.ads.AdMobNativeLoader;
import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.ads.FbInterstitialLoader;
import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.ads.FbNativeBannerLoader;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MainActivity extends AppCompatActivity {

    AdMobInterstitialLoader interstitialAds;
    FbInterstitialLoader adLoader;
    ImageView shareButton, rateButton, privacyButton;
    AlertDialog.Builder exitDialogBuilder;
    TextView titleView;

    /**
     * Tries the market: URI first. If no app handles it, ActivityNotFoundException triggers the
     * web store URL for the same package. NO_HISTORY keeps the store page out of the back stack.
     * NEW_DOCUMENT with MULTIPLE_TASK opens it as its own task.
     */
    private void openPlayStore() {
        final String appPackageName = getPackageName(); // package name of the app
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent storeIntent = new Intent(Intent.ACTION_VIEW, uri);
        storeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(storeIntent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where checkForAppUpdate threw before updateManager was
        // assigned. Unregistering stops install callbacks from reaching a destroyed activity.
        if (updateManager != null) {
            updateManager.unregisterListener(installListener);
        }
    }

    /**
     * Null until checkForAppUpdate runs. installListener and the snackbar action both check it
     * before use.
     */
    AppUpdateManager updateManager;
    /**
     * Kept in a field so the same instance can be registered, and later unregistered from
     * onDestroy or from itself.
     */
    InstallStateUpdatedListener installListener = new InstallStateUpdatedListener() {
        // Prompts a restart once an update has been downloaded.
        @Override
        @SuppressLint("WrongConstant")
        public void onStateUpdate(InstallState installState) {
            try {

                // DOWNLOADED means the update is ready to install. The snackbar's RESTART action
                // calls completeUpdate to apply it.
                if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                    showUpdateSnackbar("An update has just been downloaded.", "RESTART");
                } else if (installState.installStatus() == InstallStatus.INSTALLED) {
                    // Once INSTALLED is reported there is nothing left to track, so the listener
                    // removes itself.
                    if (updateManager != null) {
                        updateManager.unregisterListener(installListener);
                    }
                }
            } catch (Exception e) {
                // Any exception here is printed and dropped, so a failing state callback does not
                // crash the activity.
                e.printStackTrace();
            }
        }
    };

    /**
     * Registers installListener before requesting update info, so state changes from the flow
     * started below are observed. The success, failure and complete listeners are each attached to
     * the task from a separate getAppUpdateInfo call. Only the success branch acts; the other two
     * just log.
     */
    private void checkForAppUpdate() {
        try {
            updateManager = AppUpdateManagerFactory.create(this);
            updateManager.registerListener(installListener);

            updateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                @Override
                @SuppressLint("WrongConstant")
                public void onSuccess(AppUpdateInfo appUpdateInfo) {
                    // A flexible update is requested only when one is available and that type is
                    // allowed. Otherwise a downloaded update, the status that the listener checks,
                    // also shows the restart snackbar.
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                            && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        // Request the update.
                        try {
                            // 201 is the request code the update flow's result is delivered with.
                            updateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, MainActivity.this, 201);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        showUpdateSnackbar("An update has just been downloaded.", "RESTART");
                        Log.e("88888 ///", "An update has just been downloaded");
                    } else {
                        Log.e("88888", "checkForAppUpdateAvailability: something else");
                    }
                }
            });

            updateManager.getAppUpdateInfo().addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    Log.e("888999", "OnFailureListener:");
                }
            });
            updateManager.getAppUpdateInfo().addOnCompleteListener(new OnCompleteListener<AppUpdateInfo>() {
                @Override
                public void onComplete(Task<AppUpdateInfo> task) {
                    Log.e("888999", "OnCompleteListener: ");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A labelRes of 0 means the label was given as a literal string, so nonLocalizedLabel is used.
     * Otherwise the resource is resolved in the current locale.
     */
    public static String getAppName(Context context) {

        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString()
                : context.getString(stringId);


    }

    /**
     * Writes the app icon as a quality-100 JPEG to shareimage.jpg in the external cache, replacing
     * any earlier copy. It then wraps the file in a content URI from FileProvider, using the
     * authority package name plus ".provider". The URI goes into a send chooser together with the
     * store link text.
     */
    private void shareApp() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fi_icon);
        String imageFilePath = getExternalCacheDir() + "/shareimage.jpg";
        File imageFile = new File(imageFilePath);
        // Starts as null so the finally block can tell whether the stream was ever opened.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the file even when compress or flush throws. Sharing
            // then goes ahead with whatever the file holds.
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", imageFile);

        String mime = "*/*";
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        if (mimeTypeMap.hasExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString())))
            mime = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
        share.setDataAndType(uri, mime);
        share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        String shareBody = "Hey guys!, Explore this amazing " + getAppName(this) + " \nApp Link is given below:" + "\n" + "http://play.google.com/store/apps/details?id=" + getPackageName();
        share.putExtra(Intent.EXTRA_TEXT, shareBody);
        // Grants the receiving app temporary read access to the content URI. Without it the app
        // could not open the image.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(share, "Share To"));
    }

    /**
     * Builds a new dialog on every call. setCancelable(false) means only the three buttons dismiss
     * it. Yes starts ExitActivity, No cancels, and RATE US repeats the openPlayStore logic with
     * the same market-then-web fallback.
     */
    private void showExitDialog() {
        exitDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogStyle));
        exitDialogBuilder
                .setMessage("Do you want to close this application ?")
                .setCancelable(false)
                .setPositiveButton(Html.fromHtml("<font color='#FFFFFF'>Yes</font>"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(getApplicationContext(), ExitActivity.class));
                    }
                })

                .setNegativeButton(Html.fromHtml("<font color='#FFFFFF'>No</font>"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setNeutralButton(Html.fromHtml("<font color='#FFFFFF'>RATE US</font>"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final String appPackageName = getPackageName(); // package name of the app
                        Uri uri = Uri.parse("market://details?id=" + appPackageName);
                        Intent storeIntent = new Intent(Intent.ACTION_VIEW, uri);

                        storeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            startActivity(storeIntent);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                    }
                })
                .setTitle("EPF Balance Check");
        exitDialogBuilder.create().show();
    }

    /**
     * Anchors an indefinite snackbar to titleView, so it stays until its action is tapped. The
     * action calls completeUpdate only when the label is "RESTART", which both callers pass. A
     * Resources.NotFoundException from the colour lookup is caught and printed.
     */
    public void showUpdateSnackbar(String message, final String snackbarAction) {
        try {
            final Snackbar snackbar = Snackbar.make(findViewById(R.id.titleView), message, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(snackbarAction, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (snackbarAction.equals("RESTART")) {
                        if (updateManager != null) {
                            updateManager.completeUpdate();
                        }
                    }
                }
            });
            snackbar.setActionTextColor(getResources().getColor(R.color.white));
            snackbar.show();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so leaving this screen always goes through the
        // dialog.
        showExitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because window features cannot be
        // changed once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();
        // The two ad SDKs are initialised before the loaders below are constructed.
        MobileAds.initialize(this);
        AudienceNetworkAds.initialize(this);
        interstitialAds = new AdMobInterstitialLoader(this);
        adLoader = new FbInterstitialLoader(this);
        new FbNativeBannerLoader(this, findViewById(R.id.native_ad_container));
        new AdMobNativeLoader(this, findViewById(R.id.bannerAdView));
        titleView = findViewById(R.id.titleView);
        shareButton = findViewById(R.id.shareButton);
        rateButton = findViewById(R.id.rateButton);
        privacyButton = findViewById(R.id.pPButton);

        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                YoYo.with(Techniques.FadeIn)
                        .duration(500)
                        .repeat(0)
                        .playOn(v);

                // HomeActivity is started only from onClosed, so navigation waits for the
                // interstitial step to finish.
                interstitialAds.showInterstitial(new AdMobInterstitialLoader.AdMobClosedCallback() {
                    @Override
                    public void onClosed() {
                        startActivity(new Intent(MainActivity.this, HomeActivity.class));
                    }
                });

            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPlayStore();
            }
        });

        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the privacy policy page in whichever app handles web URLs.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-privacy.example/2021/02/this-privacy-policy-describes.html"));
                startActivity(intent);
            }
        });

        // Checks the Play Store for an update and starts the flexible update flow.
        checkForAppUpdate();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow opens the same exit dialog as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
