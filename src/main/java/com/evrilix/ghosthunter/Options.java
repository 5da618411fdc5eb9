/*
 * Runs the options screen where the user picks one of three camera implementations, stores that
 * pick in private shared preferences and then launches the matching camera activity. On creation
 * it hides the feature rows and the continue row, restores the description for any stored pick,
 * asks for camera, microphone and storage permissions, and starts the animated background. Each
 * camera button stores its pick, reveals the continue row and repaints the feature rows; the
 * continue row reads the pick back and starts the activity for it. The pick is mirrored in the
 * instance field cameraChoice and the static savedCamera, and both are refreshed from preferences
 * whenever the pick is read or written.
 */
package com.evrilix.ghosthunter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public class Options extends AppCompatActivity {

    // 0 = ei määritelty, 1 = Hardware Camera, 2 = Camera 2, 3 = CameraX
 public int cameraChoice = 0;

 /**
  * Image beside the continue text; tinted white on creation and light green when the continue row
  * is pressed.
  */
 private ImageView settingsSaveImage;

 private TextView continueText;
 /**
  * Main description line; showSavedDescription and each save method replace its text with the
  * description of the current pick.
  */
 private TextView descriptionText;
 /**
  * The second to fifth description lines, plus anomaliesText and emfText, form six feature rows.
  * Each show...Info method looks them up again and sets their wording and colour.
  */
 private TextView descriptionText2;
 private TextView descriptionText3;
 private TextView descriptionText4;
 private TextView descriptionText5;
 private TextView anomaliesText;
 private TextView emfText;


    /**
     * Static, so one value is shared by every instance and is readable through the class; it is
     * updated together with cameraChoice on every read and save of the stored pick.
     */
    public static int savedCamera;
    /**
     * Buttons for picks 1, 2 and 3; their click listeners are set in onCreate.
     */
    private ImageButton hardwareCameraButton;
    private ImageButton camera2Button;
    private ImageButton cameraXButton;

    private ImageButton saveButton4;

    /**
     * Row holding the continue text and image. It is made invisible in onCreate and shown only by
     * a camera button press, so continue cannot be reached on a fresh open even when a pick is
     * already stored.
     */
    LinearLayout saveSettingsLayout;
    /**
     * Containers of the six feature rows, hidden in onCreate and made visible by the show...Info
     * methods. Those methods need these fields assigned first, which onCreate does before any of
     * them can run.
     */
    LinearLayout descriptionLayout2;
    LinearLayout descriptionLayout3;
    LinearLayout descriptionLayout4;
    LinearLayout descriptionLayout5;
    LinearLayout descriptionLayout6;
    LinearLayout descriptionLayout7;

    /**
     * Root layout whose background must be an AnimationDrawable, because onCreate casts it
     * directly.
     */
    RelativeLayout activityLayout;
    AnimationDrawable backgroundAnimation;

/**
 * Request code passed to every requestPermissions call here; onRequestPermissionsResult ignores
 * results carrying any other code.
 */
private int permissionRequestCode = 1000;


    /**
     * Ask for camera, audio recording and external storage permission
     */
    private void requestCameraPermissions() {
        // Runtime permission checks exist only from API 23 (M). Below that, permissions are
        // granted at install, so the method goes straight to onPermissionGranted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If any one of the four is missing, all four are requested together; the system
            // prompts only for those not already granted.
            if (     checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED ||  checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED ||   checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
            ) {

                String[] permissions = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO};

                // The answer arrives asynchronously in onRequestPermissionsResult, not here.
                requestPermissions(permissions,
                        permissionRequestCode);
            } else {
                onPermissionGranted();
            }
        } else {
            onPermissionGranted();
        }
    }


    /**
     *The onClick method for the back button
     */
    public void OptionsToMainMenu(View v) {
        // Takes a View so it can serve as a click handler. It acts only when the clicked view has
        // the back_button id, and any exception while navigating is printed instead of thrown.
        try {
            if (v.getId() == R.id.back_button) {
                returnToMainMenu();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Function to open selected camera activity */
    public void openSelectedCamera(){
        // Reads the stored pick. With no stored value, the default is the current cameraChoice,
        // which is 0 on a fresh instance.
        SharedPreferences sp = this.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        int chosenCamera = sp.getInt("CHOSEDINT", cameraChoice);

        savedCamera = chosenCamera;
        cameraChoice = chosenCamera;

        // Values 1, 2 and 3 map to HardwareCamera, Camera2 and CameraX. A value of 0, or any other
        // value, matches no branch, so nothing starts and the screen stays open. Each branch calls
        // finish() after startActivity so that Back from the camera does not return to Options.
        if(cameraChoice == 1) {
            Intent intent = new Intent(this, HardwareCamera.class);
            startActivity(intent);
            finish();
        }
        if(cameraChoice == 2) {
            Intent intent = new Intent(this, Camera2.class);
            startActivity(intent);
            finish();
        }
        if(cameraChoice == 3) {
            Intent intent = new Intent(this, CameraX.class);
            startActivity(intent);
            finish();
        }
    }


    /** Function to show Camera 2 info */
    public void showCamera2Info(){
        // The buttons are looked up again into locals that shadow the fields and resolve to the
        // same views. The chosen button, here the second, is tinted green (#7FFF7F) and the other
        // two white, so only one pick is highlighted.
        ImageButton hardwareCameraButton = findViewById(R.id.save_button);
        hardwareCameraButton.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN);
        ImageButton camera2Button = findViewById(R.id.save_button2);
        camera2Button.setColorFilter(Color.parseColor("#7FFF7F"), PorterDuff.Mode.SRC_IN);
        ImageButton cameraXButton = findViewById(R.id.save_button3);
        cameraXButton.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN);

        // Shows the rows hidden in onCreate. This must run after onCreate has assigned the layout
        // fields, or it throws NullPointerException.
        descriptionLayout2.setVisibility(View.VISIBLE);
        descriptionLayout3.setVisibility(View.VISIBLE);
        descriptionLayout4.setVisibility(View.VISIBLE);
        descriptionLayout5.setVisibility(View.VISIBLE);
        descriptionLayout6.setVisibility(View.VISIBLE);
        descriptionLayout7.setVisibility(View.VISIBLE);

        descriptionText2 = findViewById(R.id.ui_description_tv2);
        descriptionText3 = findViewById(R.id.ui_description_tv3);
        descriptionText4 = findViewById(R.id.ui_description_tv4);
        descriptionText5 = findViewById(R.id.ui_description_tv5);

        anomaliesText = findViewById(R.id.ui_description_tv6);
        emfText = findViewById(R.id.ui_description_tv7);

        // Colour encodes support level: green means supported, yellow (#FFFF00) partial and red
        // (#ff3232) not supported. For Camera 2 that gives capture green, flashlight red, night
        // vision yellow and the last three rows green.
        descriptionText2.setText("Capture image supported");
        descriptionText2.setTextColor(Color.parseColor("#7FFF7F"));
        descriptionText3.setText("Flashlight not supported");
        descriptionText3.setTextColor(Color.parseColor("#ff3232"));
        descriptionText4.setText("Nightvision partial supported");
        descriptionText4.setTextColor(Color.parseColor("#FFFF00"));
        descriptionText5.setText("EVP Recording supported");
        descriptionText5.setTextColor(Color.parseColor("#7FFF7F"));
        anomaliesText.setText("Anomalies supported");
        anomaliesText.setTextColor(Color.parseColor("#7FFF7F"));
        emfText.setText("EMF Detector supported");
        emfText.setTextColor(Color.parseColor("#7FFF7F"));
    }

    /**
     * Same steps as showCamera2Info, with the third button highlighted instead of the second.
     */
    public void showCameraXInfo(){
        ImageButton hardwareCameraButton = findViewById(R.id.save_button);
        hardwareCameraButton.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN);
        ImageButton camera2Button = findViewById(R.id.save_button2);
        camera2Button.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN);
        ImageButton cameraXButton = findViewById(R.id.save_button3);
        cameraXButton.setColorFilter(Color.parseColor("#7FFF7F"), PorterDuff.Mode.SRC_IN);

        descriptionLayout2.setVisibility(View.VISIBLE);
        descriptionLayout3.setVisibility(View.VISIBLE);
        descriptionLayout4.setVisibility(View.VISIBLE);
        descriptionLayout5.setVisibility(View.VISIBLE);
        descriptionLayout6.setVisibility(View.VISIBLE);
        descriptionLayout7.setVisibility(View.VISIBLE);

        descriptionText2 = findViewById(R.id.ui_description_tv2);
        descriptionText3 = findViewById(R.id.ui_description_tv3);
        descriptionText4 = findViewById(R.id.ui_description_tv4);
        descriptionText5 = findViewById(R.id.ui_description_tv5);

        anomaliesText = findViewById(R.id.ui_description_tv6);
        emfText = findViewById(R.id.ui_description_tv7);

        // Differs from the Camera 2 table in that image capture is yellow and night vision is red.
        // Flashlight is red and the remaining three rows are green.
        descriptionText2.setText("Capture image supported");
        descriptionText2.setTextColor(Color.parseColor("#FFFF00"));
        descriptionText3.setText("Flashlight not supported");
        descriptionText3.setTextColor(Color.parseColor("#ff3232"));
        descriptionText4.setText("Nightvision not supported");
        descriptionText4.setTextColor(Color.parseColor("#ff3232"));
        descriptionText5.setText("EVP Recording supported");
        descriptionText5.setTextColor(Color.parseColor("#7FFF7F"));
        anomaliesText.setText("Anomalies supported");
        anomaliesText.setTextColor(Color.parseColor("#7FFF7F"));
        emfText.setText("EMF Detector supported");
        emfText.setTextColor(Color.parseColor("#7FFF7F"));
    }


    /**
     * Highlights the first button and marks every feature row as supported in green.
     */
    public void showHardwareCameraInfo(){
        ImageButton hardwareCameraButton = findViewById(R.id.save_button);
        hardwareCameraButton.setColorFilter(Color.parseColor("#7FFF7F"), PorterDuff.Mode.SRC_IN);
        ImageButton camera2Button = findViewById(R.id.save_button2);
        camera2Button.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN);
        ImageButton cameraXButton = findViewById(R.id.save_button3);
        cameraXButton.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN);

        descriptionLayout2.setVisibility(View.VISIBLE);
        descriptionLayout3.setVisibility(View.VISIBLE);
        descriptionLayout4.setVisibility(View.VISIBLE);
        descriptionLayout5.setVisibility(View.VISIBLE);
        descriptionLayout6.setVisibility(View.VISIBLE);
        descriptionLayout7.setVisibility(View.VISIBLE);

        descriptionText2 = findViewById(R.id.ui_description_tv2);
        descriptionText3 = findViewById(R.id.ui_description_tv3);
        descriptionText4 = findViewById(R.id.ui_description_tv4);
        descriptionText5 = findViewById(R.id.ui_description_tv5);

        anomaliesText = findViewById(R.id.ui_description_tv6);
        emfText = findViewById(R.id.ui_description_tv7);

        descriptionText2.setText("Capture image supported");
        descriptionText2.setTextColor(Color.parseColor("#7FFF7F"));
        descriptionText3.setText("Flashlight supported");
        descriptionText3.setTextColor(Color.parseColor("#7FFF7F"));
        descriptionText4.setText("Nightvision supported");
        descriptionText4.setTextColor(Color.parseColor("#7FFF7F"));
        descriptionText5.setText("EVP Recording supported");
        descriptionText5.setTextColor(Color.parseColor("#7FFF7F"));
        anomaliesText.setText("Anomalies supported");
        anomaliesText.setTextColor(Color.parseColor("#7FFF7F"));
        emfText.setText("EMF Detector supported");
        emfText.setTextColor(Color.parseColor("#7FFF7F"));
    }

    /**
     * Tints the back image light green (#B2FFB2) as press feedback before leaving. finish()
     * removes Options from the back stack, so Back in the main menu does not reopen it.
     */
    public void returnToMainMenu(){
        ImageView backImage = findViewById(R.id.back_button);
        backImage.setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN);

        Intent intent = new Intent(this, MainMenu.class);
                startActivity(intent);
        finish();
    }


    /**
     * Callback when permission is granted, empty body
     */
    public void onPermissionGranted() {

    }



    /**
     * Restores the screen for the stored pick when the activity is created, using the same key and
     * default as openSelectedCamera. For 0, only the instruction text is set and the feature rows
     * stay hidden. For 1 to 3, the matching show...Info method highlights the button and fills the
     * rows, then the longer description replaces the main text.
     */
    public void showSavedDescription()
    {
        SharedPreferences sp = this.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        int savedInt = sp.getInt("CHOSEDINT", cameraChoice);
        savedCamera = savedInt;
        cameraChoice = savedInt;
        if(cameraChoice == 0){
            descriptionText.setText("Choose camera software which fits best with your device. Select " +
                    "camera to save settings and press continue.");
        }
        if(cameraChoice == 1) {
            showHardwareCameraInfo();
            descriptionText.setText("Android Hardware Camera. This is for an older devices. " +
                    " If app crash on your phone you could try another camera. You can change it anytime you want. " +
                    "Images and audio recordings are stored to External Files Dir. You need USB cable and PC or custom file explorer to view them.");
        }
        if(cameraChoice == 2) {
            showCamera2Info();
            descriptionText.setText("Camera 2 version that is supported only on Android 5.0 and newer devices. " +
                    "If app crash on your phone you could try another camera. You can change it back anytime you want. " +
                    "Images and audio recordings are stored to External Files ");
        }
        if(cameraChoice == 3) {
            showCameraXInfo();
            descriptionText.setText("Camera X version that is supported on modern devices. " +
                    "If app crash on your phone you could try another camera. You can change it back anytime you want. " +
                    "Images will found at Gallery. Audio recordings are stored to External Files Dir. You need USB cable and PC or custom file explorer to view them.");
        }

    }

/**
 * Stores pick 1 under CHOSEDINT and sets CHANGEDINT to 1; each save method does the same for its
 * own pick. apply() writes to disk in the background but updates the in-memory preferences at
 * once, so the getInt just after it already returns 1. That value is then copied into cameraChoice
 * and savedCamera.
 */
public void saveHardwareChoice(){
    SharedPreferences sp = getSharedPreferences("sharedPrefs", MODE_PRIVATE);
    SharedPreferences.Editor Ed=sp.edit();
    Ed.putInt("CHOSEDINT", 1);
    Ed.putInt("CHANGEDINT", 1);
    Ed.apply();
    int savedInt = sp.getInt("CHOSEDINT", cameraChoice);
    cameraChoice = savedInt;
    savedCamera = savedInt;
    descriptionText.setText("Android Hardware Camera. This is for an older devices. " +
            " If app crash on your phone you could try another camera. You can change it anytime you want. " +
            "Images and audio recordings are stored to External Files Dir. You need USB cable and PC or custom file explorer to view them.");
}

    /**
     * Same sequence as saveHardwareChoice with pick 2, ending with the Camera 2 description as the
     * main text.
     */
    public void saveCamera2Choice(){
        SharedPreferences sp = getSharedPreferences("sharedPrefs", MODE_PRIVATE);
        SharedPreferences.Editor Ed=sp.edit();
        Ed.putInt("CHOSEDINT", 2);
        Ed.putInt("CHANGEDINT", 1);
        Ed.apply();
        int savedInt = sp.getInt("CHOSEDINT", cameraChoice);
        cameraChoice = savedInt;
        savedCamera = savedInt;
        descriptionText.setText("Current: "+cameraChoice);
        descriptionText.setText("Camera 2 version that is supported only on Android 5.0 and newer devices. " +
                "If app crash on your phone you could try another camera. You can change it back anytime you want. " +
                "Images and audio recordings are stored to External Files Dir. You need USB cable and PC or custom file explorer to view them.");
    }

    /**
     * Same sequence with pick 3, ending with the Camera X description as the main text.
     */
    public void saveCameraXChoice(){
        SharedPreferences sp = getSharedPreferences("sharedPrefs", MODE_PRIVATE);
        SharedPreferences.Editor Ed=sp.edit();
        Ed.putInt("CHOSEDINT", 3);
        Ed.putInt("CHANGEDINT", 1);
        Ed.apply();
        int savedInt = sp.getInt("CHOSEDINT", cameraChoice);
        cameraChoice = savedInt;
        savedCamera = savedInt;
        descriptionText.setText("Current: "+cameraChoice);
        descriptionText.setText("Camera X version that is supported on modern devices. " +
                "If app crash on your phone you could try another camera. You can change it back anytime you want. " +
                "Images will found at Gallery. Audio recordings are stored to External Files Dir. You need USB cable and PC or custom file explorer to view them.");
    }



     @Override protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_options);
         // Locks this screen to portrait.
         setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

         continueText = findViewById(R.id.continueText);
         continueText.setTextColor(Color.parseColor("#FFFFFF"));

         settingsSaveImage = findViewById(R.id.save_button_settings);
         settingsSaveImage.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN);


         descriptionText = findViewById(R.id.ui_description_tv1);
         descriptionText2 = findViewById(R.id.ui_description_tv2);
         descriptionText3 = findViewById(R.id.ui_description_tv3);
         descriptionText4 = findViewById(R.id.ui_description_tv4);
         descriptionText5 = findViewById(R.id.ui_description_tv5);

         anomaliesText = findViewById(R.id.ui_description_tv6);
         emfText = findViewById(R.id.ui_description_tv7);

         descriptionLayout2 = findViewById(R.id.ui_description_2);
         descriptionLayout3 = findViewById(R.id.ui_description_3);
         descriptionLayout4 = findViewById(R.id.ui_description_4);
         descriptionLayout5 = findViewById(R.id.ui_description_5);

         descriptionLayout6 = findViewById(R.id.ui_description_6);
         descriptionLayout7 = findViewById(R.id.ui_description_7);

         // Feature rows start hidden; showSavedDescription below reveals them again when a pick is
         // stored.
         descriptionLayout2.setVisibility(View.INVISIBLE);
         descriptionLayout3.setVisibility(View.INVISIBLE);
         descriptionLayout4.setVisibility(View.INVISIBLE);
         descriptionLayout5.setVisibility(View.INVISIBLE);
         descriptionLayout6.setVisibility(View.INVISIBLE);
         descriptionLayout7.setVisibility(View.INVISIBLE);

         hardwareCameraButton = findViewById(R.id.save_button);
         camera2Button = findViewById(R.id.save_button2);
         cameraXButton = findViewById(R.id.save_button3);

         saveButton4 = findViewById(R.id.save_button4);

         saveSettingsLayout = findViewById(R.id.options_ui_savesettings);
         saveSettingsLayout.setVisibility(View.INVISIBLE);

         // Each camera listener shows the continue row, saves its pick (which also updates the
         // main text) and then repaints the buttons and feature rows. The show methods do not read
         // preferences, so they render the same whether they run before or after the save.
         hardwareCameraButton.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                saveSettingsLayout.setVisibility(View.VISIBLE);
                saveHardwareChoice();
                showHardwareCameraInfo();
             } });

         camera2Button. setOnClickListener(new View.OnClickListener() {
             @Override public void onClick(View view) {
                 saveSettingsLayout.setVisibility(View.VISIBLE);
                saveCamera2Choice();
            showCamera2Info();
             }
         });

         cameraXButton.setOnClickListener(new View.OnClickListener() {
             @Override public void onClick(View v) {
                 saveSettingsLayout.setVisibility(View.VISIBLE);
                saveCameraXChoice();
                showCameraXInfo();
             }
         });

         // Pressing continue tints its text and image light green and then starts the stored
         // camera. Since this row becomes visible only after a camera button has saved a pick,
         // openSelectedCamera here reads the pick just made.
         saveSettingsLayout.setOnClickListener(new View.OnClickListener() {
             @Override public void onClick(View v) {
                 continueText = findViewById(R.id.continueText);
                 continueText.setTextColor(Color.parseColor("#B2FFB2"));

                 settingsSaveImage = findViewById(R.id.save_button_settings);
                 settingsSaveImage.setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN);
                openSelectedCamera();
             }
         });



         // Runs after every view field is assigned, because showSavedDescription writes to
         // descriptionText and the layout fields; the permission request follows.
         showSavedDescription();
         requestCameraPermissions();

         // Animated background
         activityLayout = findViewById(R.id.OptionsActivityLayout);
         // Fades of 3000 ms in and out blend each frame into the next; start() is called directly
         // inside onCreate.
         backgroundAnimation = (AnimationDrawable)activityLayout.getBackground();
         backgroundAnimation.setEnterFadeDuration(3000);
         backgroundAnimation.setExitFadeDuration(3000);
         backgroundAnimation.start();

         // The back image starts white; returnToMainMenu tints it light green when pressed.
         ImageView backImage = findViewById(R.id.back_button);
         backImage.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
     }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // Permitted only when there is at least one result and all were granted
            boolean isPermitted = false;
            // The flag is set after each granted result and cleared at the first denial, which
            // also stops the loop. Example: [GRANTED, DENIED, GRANTED, GRANTED] ends false. An
            // empty array, as when the request is cancelled, also leaves it false.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isPermitted = false;
                    break;
                }
                isPermitted = true;
            }
            if (isPermitted) {
                onPermissionGranted();
            } else {
                // On denial, only the first permission in the order CAMERA, READ_EXTERNAL_STORAGE,
                // WRITE_EXTERNAL_STORAGE, RECORD_AUDIO for which a rationale is still allowed is
                // asked for again. It is requested alone with the same code, so the answer
                // re-enters this method. A grant of that single request counts as permitted and
                // ends the chain, even if other permissions are still missing.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.CAMERA
                )) {
                    // The version check guards requestPermissions, which Activity provides only
                    // from API 23.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(
                                new String[]{Manifest.permission.CAMERA},
                                permissionRequestCode
                        );
                    }
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                permissionRequestCode
                        );
                    }
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                permissionRequestCode
                        );
                    }
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.RECORD_AUDIO
                )) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(
                                new String[]{Manifest.permission.RECORD_AUDIO},
                                permissionRequestCode
                        );
                    }
                } else {
                    // Reached when none of the four permissions can be asked again, for example
                    // after the user chose not to be asked again. Only a toast is shown, and the
                    // screen stays open and usable.
                    Toast.makeText(this, "Permission is mandatory, Try giving it from App Settings", Toast.LENGTH_LONG).show();
                }
            }

        }
    }


 }
