/*
 * Runs a camera screen that shows a live preview, saves photos, records and plays back microphone
 * audio, and turns magnetometer readings into a field strength that drives the whole interface.
 * onCreate wires the buttons and checks permissions, and the preview is built by
 * setupCameraPreview either at once or from the permission result. onPause releases the shared
 * static camera and onResume opens it again. Four toggles keep an int counter that a press
 * increments and an update method applies as 0 or 1, turning 2 back into 0. Each sensor event
 * computes a whole-number magnitude, picks one of six bands that sets anomalyLevel and tints the
 * screen, and unmutes a matching number of six looping sound players.
 */
package com.evrilix.ghosthunter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HardwareCamera extends AppCompatActivity implements View.OnClickListener, SensorEventListener {
    /**
     * Log tag used when a toggle handler catches an exception.
     */
    public static final String TAG = HardwareCamera.class.getSimpleName();

    ImageView nightvisionIcon;
    ImageView cameraToggleIcon;
    /**
     * Covers the preview while the camera view toggle is off. It is shown at state 0 and hidden at
     * state 1.
     */
    ImageView blackHueView;
    private TextView magXText, magYText, magZText;
    TextView microteslaText;
    /**
     * Default magnetic field sensor, looked up in onCreate. onResume finishes the activity when
     * the device has none.
     */
    private Sensor magnetometer;
    /**
     * Magnitude of the latest reading as a whole number, parsed back from its displayed text. It
     * picks the colour band and is the progress bar's value.
     */
    int microteslaReading;
    ImageView anomaliesIcon;
    /**
     * Press counter for the flashlight toggle: 0 is off and 1 is torch on. updateFlashlight turns
     * a 2 back into 0, so the value stays 0 or 1 between presses.
     */
    public int flashlightState = 0;
    ImageView nightvisionHueView;

    private TextView lowEmfText;
    private TextView normalEmfText;
    private TextView highEmfText;

    private ImageButton playAudioButton;
    private ImageButton stopAudioButton;
    private ImageButton recordAudioButton;

    /**
     * Non-null only from a successful record press until the next stop press, or until onDestroy.
     * The stop button is enabled only in that window.
     */
    private MediaRecorder recorder;

    /**
     * One request code for every permission request, including the single-permission retries, so
     * every result reaches the same branch of onRequestPermissionsResult.
     */
    private int permissionRequestCode = 1000;
    /**
     * The camera handle is static, so it is shared by every instance of this activity. It is
     * released and cleared to null in onPause and in onDestroy.
     */
    public static Camera camera = null;

    /**
     * 1 shows the live preview and 0 covers it. It starts at 1, and onClick takes a photo only in
     * that state.
     */
    public int cameraViewState = 1;

    ImageView flashlightIcon;

    private SensorManager sensorManager=null;

    /**
     * 1 while the six anomaly players exist and loop. openOptions and onPause release them and set
     * this back to 0 without going through updateAnomalySounds.
     */
    public int anomaliesState = 0;
    /**
     * EMF band from 0 to 5, set by onSensorChanged. Level L leaves players 1 to L+1 audible, so
     * level 0 plays one track and level 5 plays all six.
     */
    public int anomalyLevel = 0;
    /**
     * Press counter for night vision: 0 locks auto-exposure at compensation 0, and 1 raises the
     * exposure and shows the tint overlay.
     */
    public int nightvisionState = 0;

    /**
     * Created, started and muted only when anomaly sounds are switched on. Each one is released
     * when they are switched off, so a later switch-on creates new players.
     */
    MediaPlayer anomalyPlayer1;
    MediaPlayer anomalyPlayer2;
    MediaPlayer anomalyPlayer3;
    MediaPlayer anomalyPlayer4;
    MediaPlayer anomalyPlayer5;
    MediaPlayer anomalyPlayer6;

    ImageView optionsIcon;

    // pic on take
    private Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        //make a new picture file
        @Override
        public void onPictureTaken(byte[] data, Camera takenCamera) {
            // Names have one-second resolution, so two captures in the same second resolve to the
            // same file and the later one overwrites it. Photos go straight into the app's
            // external files directory, not the GhostVault subdirectory used for recordings.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            File file;
            file = new File(getExternalFilesDir(null) + File.separator + "GhostVault_"
                    + timeStamp + ".jpg");

            try {
                // Try-with-resources closes the stream before ExifInterface reopens the file, so
                // the tag is written into the complete JPEG.
                try (FileOutputStream outStream = new FileOutputStream(file)) {
                    outStream.write(data);
                }
                ExifInterface ei = new ExifInterface(file.toString());
                // Every photo gets the same orientation value, 6, whichever way the device was
                // held. onCreate locks the screen to portrait.
                ei.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
                ei.saveAttributes();

                // Shown only when both the write and the tag update succeed. A failure is only
                // printed, and the scan below still runs.
                Toast.makeText(HardwareCamera.this, "Saved:" + file, Toast.LENGTH_SHORT).show();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The preview is restarted when the media scan completes, because the camera stops its
            // preview after takePicture. The scan is requested once the bytes above are written.
            MediaScannerConnection.scanFile(HardwareCamera.this, new String[] { file.toString() }, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            camera.startPreview();
                        }
                    });

        }
    };

    /**
     * Called once, from onCreate. Below Android 6.0 permissions are granted at install, so the
     * condition is false and the preview is built at once. Otherwise the answer arrives in
     * onRequestPermissionsResult.
     */
    private void checkPermissions(){
        // The request runs when any of the four permissions is missing. Only when all of them are
        // granted is the preview set up directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED ||
                checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED))
        {
            // All four are asked for together, even those already granted, so grantResults covers
            // the whole set.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},permissionRequestCode);
        }else {
            setupCameraPreview();
        }
    }

    /**
     * Camera.open takes the first back-facing camera. If opening throws, the trace is printed and
     * null is returned, so callers get either an open handle or null.
     */
    public static Camera openCamera() {
        Camera openedCamera = null;
        try {
            openedCamera = Camera.open();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return openedCamera;
    }

    /**
     * Builds the path for this activity's audio recording inside a GhostVault directory under the
     * app's external files directory, creating the directory if it is missing. It is called once,
     * from onCreate, so every recording made during one activity lifetime goes to the same path
     * and a new one replaces the last. The play button always reads that path.
     */
    private String createRecordingPath(){
        File sampleFile = new File(getExternalFilesDir(null) + File.separator + "GhostVault");

        Uri contentUri = Uri.fromFile(sampleFile);
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
        // The broadcast asks the media scanner to index the directory. It is sent before the
        // directory is created below.
        sendBroadcast(mediaScanIntent);

        if(!sampleFile.exists()) {
            sampleFile.mkdirs();
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        // The yyyyMMdd_HHmmss stamp follows the word Recording with no separator, and the name
        // ends in .mp3.
        return sampleFile.getAbsolutePath() + File.separator + "EVP_Voice_Recording" + timeStamp + ".mp3";
    }

    /**
     * Opens the camera into the shared static field and hands it to a CameraPreview placed in the
     * preview frame. It is reached from checkPermissions, from the permission result and from
     * onResume, and each time it replaces whatever the frame held.
     */
    private void setupCameraPreview() {
        camera = openCamera();
        CameraPreview preview = new CameraPreview(this, camera);
        FrameLayout cameraPreview = findViewById(R.id.rlCameraPreview);

        if (cameraPreview != null) {
            cameraPreview.removeAllViews(); // the preview of a camera released in onPause
            cameraPreview.addView(preview);
        }
    }

    /**
     * Each toggle handler checks the clicked view's id, increments its counter and lets the
     * matching update method apply it. Any exception is caught and only logged at debug level, so
     * a failed update leaves the counter already incremented.
     */
    public void ToggleAnomaliesSounds (View view) {

        try {
            if (view.getId() == R.id.rltoggleAnomalies) {
                anomaliesState = anomaliesState + 1;
                updateAnomalySounds();
            }
        } catch (Exception exception) {
            Log.d(TAG, exception.getMessage());
        }
    }

    /**
     * The counter starts at 1, so the first press gives 2. updateCameraToggle turns that into 0
     * and applies it as off, and the next press gives 1, which is on.
     */
    public void ToggleCameraView (View view) {
        try {
            if (view.getId() == R.id.rltoggleCamera) {
                cameraViewState = cameraViewState + 1;
                updateCameraToggle();
            }
        } catch (Exception exception) {
            Log.d(TAG, exception.getMessage());
        }
    }

    /**
     * The counter starts at 0, so the first press gives 1 and turns the torch on.
     */
    public void ToggleFlashlight (View view) {
        try {
            if (view.getId() == R.id.rltoggleFlashlight) {
                flashlightState = flashlightState + 1;
                updateFlashlight();
            }
        } catch (Exception exception) {
            Log.d(TAG, exception.getMessage());
        }
    }
    /**
     * The counter starts at 0, so the first press switches night vision on.
     */
    public void ToggleNightvision (View view) {
        try {
            if (view.getId() == R.id.rltoggleNightvision) {
                nightvisionState = nightvisionState + 1;
                updateNightvision();
            }
        } catch (Exception exception) {
            Log.d(TAG, exception.getMessage());
        }
    }

    /**
     * Has no counter: a press leaves this screen for Options.
     */
    public void ToggleOptions (View view) {
        try {
            if (view.getId() == R.id.rltoggleOptions) {
                openOptions();
            }
        } catch (Exception exception) {
            Log.d(TAG, exception.getMessage());
        }
    }

    /**
     * Applies cameraViewState. Off shows the black overlay and stops the preview while the camera
     * stays open. The >=2 case resets the counter to 0 and calls itself once, and that call runs
     * the off branch before this one returns.
     */
    public void updateCameraToggle() {
        if (cameraViewState == 0) {
            blackHueView.setVisibility(View.VISIBLE);
            cameraToggleIcon.setImageResource(R.drawable.ic_baseline_toggle_off_24);
            camera.stopPreview();
        }

        if (cameraViewState == 1) {
            blackHueView.setVisibility(View.INVISIBLE);
            cameraToggleIcon.setImageResource(R.drawable.ic_baseline_toggle_on_24);
            // Turning the view back on resumes the preview of the camera that stayed open.
            camera.startPreview();
        }

        if (cameraViewState >= 2) {
            cameraViewState = 0;
            updateCameraToggle();
        }
    }

    /**
     * Releases the six players first when sounds are on, then starts Options and finishes this
     * activity. Setting anomaliesState to 0 first keeps onPause, which runs as this activity
     * finishes, from releasing the same players a second time.
     */
    public void openOptions() {

        if (anomaliesState == 1) {
            anomaliesState = 0;
            anomalyPlayer1.release();
            anomalyPlayer2.release();
            anomalyPlayer3.release();
            anomalyPlayer4.release();
            anomalyPlayer5.release();
            anomalyPlayer6.release();
        }
        Intent optionsIntent = new Intent(HardwareCamera.this, Options.class);
        HardwareCamera.this.startActivity(optionsIntent);
        finish();
    }

    /**
     * Applies nightvisionState to the camera parameters and to the tint overlay. Each branch reads
     * the current parameters, changes only the exposure settings and writes them back, so the
     * flash mode set by updateFlashlight is kept. The >=2 case turns the counter back to 0 through
     * one recursive call.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void updateNightvision() {

        if (nightvisionState == 0) {
            Camera.Parameters params = camera.getParameters();
            params.setExposureCompensation(0);
            params.setAutoExposureLock(true);
            camera.setParameters(params);
            nightvisionIcon.setImageResource(R.drawable.ic_baseline_toggle_off_24);
            nightvisionHueView.setVisibility(View.INVISIBLE);
        }

        if (nightvisionState == 1) {
            Camera.Parameters params = camera.getParameters();
            params.setAutoExposureLock(false);
            // Night vision unlocks auto-exposure and sets the exposure compensation index to 20,
            // or to the camera's maximum when that is lower. Turning it off sets the index back to
            // 0 and locks auto-exposure.
            params.setExposureCompensation(Math.min(20, params.getMaxExposureCompensation()));
            camera.setParameters(params);
            nightvisionIcon.setImageResource(R.drawable.ic_baseline_toggle_on_24);
            nightvisionHueView.setVisibility(View.VISIBLE);
        }

        if (nightvisionState >= 2) {
            nightvisionState = 0;
            updateNightvision();
        }
    }

    /**
     * Switches the camera between FLASH_MODE_OFF and FLASH_MODE_TORCH, which keeps the LED lit
     * continuously. It uses the same read, change and write of the parameters as
     * updateNightvision, and the same wrap from 2 to 0.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void updateFlashlight() {
        if (flashlightState == 0) {
            flashlightIcon.setImageResource(R.drawable.ic_baseline_toggle_off_24);

            Camera.Parameters params = camera.getParameters();
            params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(params);
        }

        if (flashlightState == 1) {
            flashlightIcon.setImageResource(R.drawable.ic_baseline_toggle_on_24);

            Camera.Parameters p = camera.getParameters();
            p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(p);
        }

        if (flashlightState >= 2) {
            flashlightState = 0;
            updateFlashlight();
        }
    }

    /**
     * finishAffinity closes this activity and those below it in the same task. killProcess then
     * ends the app's process at once, so onPause and onDestroy may not get to run.
     */
    public void exitApp () {
        finishAffinity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
    /**
     * Switching on creates six MediaPlayers from raw resources, each muted and looping, and starts
     * them together. From then on onSensorChanged only changes their volumes, so tracks become
     * audible or silent without restarting. Switching off releases all six.
     */
    @SuppressLint({"UseCompatLoadingForDrawables", "UseSwitchCompatOrMaterialCode"})
    public void updateAnomalySounds() {
        if (anomaliesState == 0) {
            anomaliesIcon.setImageResource(R.drawable.ic_baseline_toggle_off_24);
            anomalyPlayer1.release();
            anomalyPlayer2.release();
            anomalyPlayer3.release();
            anomalyPlayer4.release();
            anomalyPlayer5.release();
            anomalyPlayer6.release();
        }
        if (anomaliesState == 1) {
            anomaliesIcon.setImageResource(R.drawable.ic_baseline_toggle_on_24);

            anomalyPlayer1 = MediaPlayer.create(this, R.raw.tosha73_radioempty);
            // Both channels start at volume 0. The next sensor event sets the audible ones.
            anomalyPlayer1.setVolume(0f, 0f);
            anomalyPlayer1.setLooping(true);
            anomalyPlayer1.start();

            anomalyPlayer2 = MediaPlayer.create(this, R.raw.gamerampc_strangeradio);
            anomalyPlayer2.setVolume(0f, 0f);
            anomalyPlayer2.setLooping(true);
            anomalyPlayer2.start();

            anomalyPlayer3 = MediaPlayer.create(this, R.raw.mattwasser_radionoises);
            anomalyPlayer3.setVolume(0f, 0f);
            anomalyPlayer3.setLooping(true);
            anomalyPlayer3.start();

            anomalyPlayer4 = MediaPlayer.create(this, R.raw.bass95_lowfreq);
            anomalyPlayer4.setVolume(0f, 0f);
            anomalyPlayer4.setLooping(true);
            anomalyPlayer4.start();

            anomalyPlayer5 = MediaPlayer.create(this, R.raw.keweldog_crunching_scraping);
            anomalyPlayer5.setVolume(0f, 0f);
            anomalyPlayer5.setLooping(true);
            anomalyPlayer5.start();

            anomalyPlayer6 = MediaPlayer.create(this, R.raw.brainclaim_horror_stress_tension);
            anomalyPlayer6.setVolume(0f, 0f);
            anomalyPlayer6.setLooping(true);
            anomalyPlayer6.start();
        }

        // A 2 turns into 0 and the recursive call runs the off branch, which releases the players
        // created by the previous press.
        if (anomaliesState >= 2) {
            anomaliesState = 0;
            updateAnomalySounds();
        }
    }

    /**
     * Accuracy changes are ignored, and readings are shown as reported.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Only the capture button is registered with this listener, in onCreate. No photo is taken
     * while the camera view toggle is off.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivCapture) {
            if (cameraViewState == 1) {
                camera.takePicture(null, null, pictureCallback);
            }
        }
    }

    /**
     * Sets the layout, the portrait lock and the recording, playback and exit buttons. It then
     * checks permissions, which may build the preview now, finds the toggle icons and starts
     * magnetometer updates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hardwarecamera);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        playAudioButton = findViewById(R.id.playAudio);
        stopAudioButton = findViewById(R.id.stopAudio);
        recordAudioButton = findViewById(R.id.recordAudio);

        // Stop and play start disabled, because nothing is recording yet and nothing has been
        // recorded.
        stopAudioButton.setEnabled(false);
        playAudioButton.setEnabled(false);

        // Computed once. The record, stop and play handlers below all capture this same path.
        String recordingPath = createRecordingPath();
        ImageView uiExitModule;
        uiExitModule = findViewById(R.id.ui_exit_module);
        uiExitModule.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);

        recordAudioButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A new recorder is made for each recording, with microphone input, an MPEG-4
                // container and AAC audio. prepare must follow all the set calls and come before
                // start.
                recorder = new MediaRecorder();
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                recorder.setOutputFile(recordingPath);

                try {
                    recorder.prepare();
                    recorder.start();

                    // The record button stays disabled until stop is pressed, so only one recorder
                    // is created at a time. The buttons switch only once the recording runs.
                    recordAudioButton.setEnabled(false);
                    stopAudioButton.setEnabled(true);

                    Toast.makeText(getApplicationContext(), "Recording started", Toast.LENGTH_LONG).show();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        stopAudioButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The listeners and the preview display are cleared before stop. stop can throw,
                // for example when it is called right after start with no data, and the recorder
                // is released either way.
                recorder.setOnErrorListener(null);
                recorder.setOnInfoListener(null);
                recorder.setPreviewDisplay(null);
                try {
                    recorder.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Release and null come after the try, so the microphone is freed even when stop
                // failed. Play is enabled after any stop.
                recorder.release();
                recorder = null;
                recordAudioButton.setEnabled(true);
                stopAudioButton.setEnabled(false);
                playAudioButton.setEnabled(true);
                Toast.makeText(HardwareCamera.this, "Saved:" + recordingPath, Toast.LENGTH_SHORT).show();
            }

        });

        playAudioButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Each press makes its own player, which releases itself when playback completes,
                // or at once if loading or starting the file fails. Pressing again while one is
                // playing starts a second, overlapping player.
                MediaPlayer m = new MediaPlayer();

                try {
                    m.setDataSource(recordingPath);
                    m.prepare();
                    m.setOnCompletionListener(MediaPlayer::release);
                    m.start();
                    Toast.makeText(getApplicationContext(), "Playing Audio", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    m.release();
                }

            }

        });

        ImageButton exitModule;
        exitModule = findViewById(R.id.ui_exit_module);
        // The exit button tints itself before exitApp ends the process.
        exitModule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView uiExitModule;
                uiExitModule = findViewById(R.id.ui_exit_module);
                uiExitModule.setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN);
                exitApp();
            }
        });
        // Found here so that the toggle update methods can use them. onSensorChanged looks these
        // views up again for tinting.
        flashlightIcon = findViewById(R.id.ivFlashlight);
        ImageView camera_capture_button = findViewById(R.id.ivCapture);
        cameraToggleIcon = findViewById(R.id.ivCameraToggle);
        nightvisionHueView = findViewById(R.id.ivNightvisionHue);

        // Either builds the preview at once or leaves it to onRequestPermissionsResult.
        checkPermissions();
        camera_capture_button.setOnClickListener(this);

        // Initialize the Sensor Manager
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        // Initialize the TextViews
        magXText = findViewById(R.id.valMag_X);
        magYText = findViewById(R.id.valMag_Y);
        magZText = findViewById(R.id.valMag_Z);
        microteslaText = findViewById(R.id.microtesla);

        // Updates start here at the normal delay. onPause and onStop unregister the listener, and
        // onResume registers it again.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);

        anomaliesIcon = findViewById(R.id.ivAnomalies);
        blackHueView = findViewById(R.id.blackhue);
        nightvisionIcon =findViewById(R.id.ivNightvision);
    }

    /**
     * Releases the camera if onPause has not done so already. The null check skips a handle that
     * was already released and cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (camera != null) {
            camera.release();
            camera = null;
        }
        // A recording still running when the screen goes is ended, so the microphone is freed.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Frees what belongs to the foreground: the anomaly players, sensor updates and the camera.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // With the state back at 0, the next toggle press gives 1 and creates new players.
        if (anomaliesState == 1) {
            anomaliesState = 0;
            anomalyPlayer1.release();
            anomalyPlayer2.release();
            anomalyPlayer3.release();
            anomalyPlayer4.release();
            anomalyPlayer5.release();
            anomalyPlayer6.release();
        }
        sensorManager.unregisterListener(this);
        if (camera != null) {
            // The preview is stopped before the camera is released, and onResume opens it again.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    // On request permission result for camera
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handles both the first four-permission request and the single-permission retries, since
        // they share one request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == permissionRequestCode) {
            // res starts false, so an empty grantResults, as when the request is cancelled, counts
            // as denied.
            boolean res = false;
            // Stop at the first denied permission
            for (int result : grantResults) {
                // Example: results granted, denied, granted make res true, then false, and the
                // loop stops there, so the final value is false.
                res = (result == PackageManager.PERMISSION_GRANTED);

                if (!res) {
                    break;
                }
            }

            if (res) {
                setupCameraPreview();
            } else {

                // On a denial, the first permission in the order camera, read storage, write
                // storage, audio for which the system recommends a rationale is requested again on
                // its own. When none qualifies, as after the user chose not to be asked again,
                // only a toast is shown and the preview is not set up.
                if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, permissionRequestCode);
                    }
                } else if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, permissionRequestCode);
                    }
                } else if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
                    }
                } else if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, permissionRequestCode);
                    }
                } else {
                    Toast.makeText(this, "Permission is mandatory, Try giving it from App Settings", Toast.LENGTH_LONG).show();
                }

            }
        }
    }

    /**
     * Also runs right after onCreate. If permissions were already granted, the camera is open by
     * then, so the preview is not built twice.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        // onPause released the camera: once the permission is there, it is opened with a new preview.
        if (camera == null && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            setupCameraPreview();
        }
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
        // When the device has no magnetic field sensor, a toast says so and the activity finishes.
        if(magnetometer != null) {
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
        }else {
            Toast.makeText(this, "Not supported!", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Every reading shows the three axis values, computes the field magnitude, sets the player
     * volumes and then picks a band. The band sets anomalyLevel and tints the progress bar,
     * labels, icons and buttons.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only the axis text updates run inside the lock on this activity.
        synchronized (this) {
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                magXText.setText(Float.toString(event.values[0])+"X");
                magYText.setText(Float.toString(event.values[1])+"Y");
                magZText.setText(Float.toString(event.values[2])+"Z");
            }
        }

        // Each axis is rounded to a whole number before the magnitude sqrt(x*x + y*y + z*z) is
        // taken. Example: 30.4, -40.6 and 0.2 round to 30, -41 and 0, and sqrt(900 + 1681 + 0) =
        // sqrt(2581), which is about 50.80.
        float i = (Math.round(event.values[0]));
        float j = (Math.round(event.values[1]));
        float k = (Math.round(event.values[2]));

        double magnitudeValue = (Math.sqrt( i * i +  j *  j +  k * k ));

        // %.0f rounds to no decimals, so 50.80 becomes "51" and the text parses as an int below.
        String magnitude = String.format("%.0f",magnitudeValue);


        microteslaText.setText(magnitude + "\u03BCT" );
        // A reading of 51 falls in the 40 to 59 band below, which gives anomalyLevel 1.
        microteslaReading = Integer.parseInt(magnitude);


        // Unmute more anomaly sounds the higher the EMF level
        if (anomaliesState == 1) {
            // The volumes use anomalyLevel from the previous reading, because the band checks that
            // set it come after this block. A jump from level 0 to level 3 is therefore heard one
            // event later.
            if (anomalyLevel == 0) {
                anomalyPlayer1.setVolume(1f, 1f);
                anomalyPlayer2.setVolume(0f, 0f);
                anomalyPlayer3.setVolume(0f, 0f);
                anomalyPlayer4.setVolume(0f, 0f);
                anomalyPlayer5.setVolume(0f, 0f);
                anomalyPlayer6.setVolume(0f, 0f);
            }
            if (anomalyLevel == 1) {
                anomalyPlayer1.setVolume(1f, 1f);
                anomalyPlayer2.setVolume(1f, 1f);
                anomalyPlayer3.setVolume(0f, 0f);
                anomalyPlayer4.setVolume(0f, 0f);
                anomalyPlayer5.setVolume(0f, 0f);
                anomalyPlayer6.setVolume(0f, 0f);
            }
            if (anomalyLevel == 2) {
                anomalyPlayer1.setVolume(1f, 1f);
                anomalyPlayer2.setVolume(1f, 1f);
                anomalyPlayer3.setVolume(1f, 1f);
                anomalyPlayer4.setVolume(0f, 0f);
                anomalyPlayer5.setVolume(0f, 0f);
                anomalyPlayer6.setVolume(0f, 0f);
            }
            if (anomalyLevel == 3) {
                anomalyPlayer1.setVolume(1f, 1f);
                anomalyPlayer2.setVolume(1f, 1f);
                anomalyPlayer3.setVolume(1f, 1f);
                anomalyPlayer4.setVolume(1f, 1f);
                anomalyPlayer5.setVolume(0f, 0f);
                anomalyPlayer6.setVolume(0f, 0f);
            }
            if (anomalyLevel == 4) {
                anomalyPlayer1.setVolume(1f, 1f);
                anomalyPlayer2.setVolume(1f, 1f);
                anomalyPlayer3.setVolume(1f, 1f);
                anomalyPlayer4.setVolume(1f, 1f);
                anomalyPlayer5.setVolume(1f, 1f);
                anomalyPlayer6.setVolume(0f, 0f);
            }
            if (anomalyLevel == 5) {
                anomalyPlayer1.setVolume(1f, 1f);
                anomalyPlayer2.setVolume(1f, 1f);
                anomalyPlayer3.setVolume(1f, 1f);
                anomalyPlayer4.setVolume(1f, 1f);
                anomalyPlayer5.setVolume(1f, 1f);
                anomalyPlayer6.setVolume(1f, 1f);
            }
        }
        // The bar's value is the whole-number reading. ProgressBar clamps it to the bar's maximum,
        // so larger readings show a full bar.
        ProgressBar emfProgressBar;
        emfProgressBar = findViewById(R.id.progressbar);
        emfProgressBar.setProgress(microteslaReading);
        emfProgressBar.getProgressDrawable().setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN);
        // The views are looked up again on every reading and replace the fields set in onCreate
        // with the same views.
        microteslaText = findViewById(R.id.microtesla);

        lowEmfText = findViewById(R.id.uilowemftext);
        normalEmfText = findViewById(R.id.uinormalemftext);
        highEmfText = findViewById(R.id.uihighemftext);

        playAudioButton = findViewById(R.id.playAudio);
        stopAudioButton = findViewById(R.id.stopAudio);
        recordAudioButton = findViewById(R.id.recordAudio);

        cameraToggleIcon = findViewById(R.id.ivCameraToggle);

        flashlightIcon = findViewById(R.id.ivFlashlight);
        nightvisionIcon = findViewById(R.id.ivNightvision);
        anomaliesIcon = findViewById(R.id.ivAnomalies);
        optionsIcon = findViewById(R.id.ivOptions);

        ImageView camera_capture_button = findViewById(R.id.ivCapture);

        // Change content color and bar color

        if (microteslaReading <= 39) {
            // The bands cover every whole number exactly once: up to 39, 40 to 59, 60 to 69, 70 to
            // 79, 80 to 99, and 100 or more, giving levels 0 to 5. The low label is highlighted in
            // band 0, the normal label in bands 1 to 3 and the high label in bands 4 and 5.
            anomalyLevel = 0;
            emfProgressBar.getProgressDrawable().setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN);
            lowEmfText.setTextColor(Color.parseColor("#B2FFB2"));
            normalEmfText.setTextColor(Color.parseColor("#FFFFFF"));
            highEmfText.setTextColor(Color.parseColor("#FFFFFF"));

            microteslaText.setTextColor(Color.parseColor("#FFFFFF"));

            playAudioButton.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN);
            stopAudioButton.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN);
            recordAudioButton.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN);

            cameraToggleIcon.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN);

            flashlightIcon.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN);
            nightvisionIcon.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN);
            anomaliesIcon.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN);
            optionsIcon.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN);

            camera_capture_button.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN);
        }

        // Each band from here on uses its own tint for the bar, the reading and every icon and
        // button.
        if (microteslaReading >= 40 && microteslaReading <= 59) {
            anomalyLevel = 1;
            emfProgressBar.getProgressDrawable().setColorFilter(Color.parseColor("#E5FFE5"), PorterDuff.Mode.SRC_IN);
            lowEmfText.setTextColor(Color.parseColor("#FFFFFF"));
            normalEmfText.setTextColor(Color.parseColor("#B2FFB2"));
            highEmfText.setTextColor(Color.parseColor("#FFFFFF"));

            microteslaText.setTextColor(Color.parseColor("#E5FFE5"));

            playAudioButton.setColorFilter(Color.parseColor("#E5FFE5"), PorterDuff.Mode.SRC_IN);
            stopAudioButton.setColorFilter(Color.parseColor("#E5FFE5"), PorterDuff.Mode.SRC_IN);
            recordAudioButton.setColorFilter(Color.parseColor("#E5FFE5"), PorterDuff.Mode.SRC_IN);

            cameraToggleIcon.setColorFilter(Color.parseColor("#E5FFE5"), PorterDuff.Mode.SRC_IN);

            flashlightIcon.setColorFilter(Color.parseColor("#E5FFE5"), PorterDuff.Mode.SRC_IN);
            nightvisionIcon.setColorFilter(Color.parseColor("#E5FFE5"), PorterDuff.Mode.SRC_IN);
            anomaliesIcon.setColorFilter(Color.parseColor("#E5FFE5"), PorterDuff.Mode.SRC_IN);
            optionsIcon.setColorFilter(Color.parseColor("#E5FFE5"), PorterDuff.Mode.SRC_IN);

            camera_capture_button.setColorFilter(Color.parseColor("#E5FFE5"), PorterDuff.Mode.SRC_IN);
        }

        if (microteslaReading >= 60 && microteslaReading <= 69) {
            anomalyLevel = 2;
            emfProgressBar.getProgressDrawable().setColorFilter(Color.parseColor("#CCFFCC"), PorterDuff.Mode.SRC_IN);
            lowEmfText.setTextColor(Color.parseColor("#FFFFFF"));
            normalEmfText.setTextColor(Color.parseColor("#B2FFB2"));
            highEmfText.setTextColor(Color.parseColor("#FFFFFF"));

            microteslaText.setTextColor(Color.parseColor("#CCFFCC"));

            playAudioButton.setColorFilter(Color.parseColor("#CCFFCC"), PorterDuff.Mode.SRC_IN);
            stopAudioButton.setColorFilter(Color.parseColor("#CCFFCC"), PorterDuff.Mode.SRC_IN);
            recordAudioButton.setColorFilter(Color.parseColor("#CCFFCC"), PorterDuff.Mode.SRC_IN);

            cameraToggleIcon.setColorFilter(Color.parseColor("#CCFFCC"), PorterDuff.Mode.SRC_IN);

            flashlightIcon.setColorFilter(Color.parseColor("#CCFFCC"), PorterDuff.Mode.SRC_IN);
            nightvisionIcon.setColorFilter(Color.parseColor("#CCFFCC"), PorterDuff.Mode.SRC_IN);
            anomaliesIcon.setColorFilter(Color.parseColor("#CCFFCC"), PorterDuff.Mode.SRC_IN);
            optionsIcon.setColorFilter(Color.parseColor("#CCFFCC"), PorterDuff.Mode.SRC_IN);

            camera_capture_button.setColorFilter(Color.parseColor("#CCFFCC"), PorterDuff.Mode.SRC_IN);
        }

        if (microteslaReading >= 70 && microteslaReading <= 79) {
            anomalyLevel = 3;
            emfProgressBar.getProgressDrawable().setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN);
            lowEmfText.setTextColor(Color.parseColor("#FFFFFF"));
            normalEmfText.setTextColor(Color.parseColor("#B2FFB2"));
            highEmfText.setTextColor(Color.parseColor("#FFFFFF"));

            microteslaText.setTextColor(Color.parseColor("#B2FFB2"));

            playAudioButton.setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN);
            stopAudioButton.setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN);
            recordAudioButton.setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN);

            cameraToggleIcon.setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN);

            flashlightIcon.setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN);
            nightvisionIcon.setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN);
            anomaliesIcon.setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN);
            optionsIcon.setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN);

            camera_capture_button.setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN);
        }

        // From 80 upward the high label takes the highlight instead of the normal one.
        if (microteslaReading >= 80 && microteslaReading <= 99) {
            anomalyLevel = 4;
            emfProgressBar.getProgressDrawable().setColorFilter(Color.parseColor("#99FF99"), PorterDuff.Mode.SRC_IN);
            lowEmfText.setTextColor(Color.parseColor("#FFFFFF"));
            normalEmfText.setTextColor(Color.parseColor("#FFFFFF"));
            highEmfText.setTextColor(Color.parseColor("#B2FFB2"));

            microteslaText.setTextColor(Color.parseColor("#99FF99"));

            playAudioButton.setColorFilter(Color.parseColor("#99FF99"), PorterDuff.Mode.SRC_IN);
            stopAudioButton.setColorFilter(Color.parseColor("#99FF99"), PorterDuff.Mode.SRC_IN);
            recordAudioButton.setColorFilter(Color.parseColor("#99FF99"), PorterDuff.Mode.SRC_IN);

            cameraToggleIcon.setColorFilter(Color.parseColor("#99FF99"), PorterDuff.Mode.SRC_IN);

            flashlightIcon.setColorFilter(Color.parseColor("#99FF99"), PorterDuff.Mode.SRC_IN);
            nightvisionIcon.setColorFilter(Color.parseColor("#99FF99"), PorterDuff.Mode.SRC_IN);
            anomaliesIcon.setColorFilter(Color.parseColor("#99FF99"), PorterDuff.Mode.SRC_IN);
            optionsIcon.setColorFilter(Color.parseColor("#99FF99"), PorterDuff.Mode.SRC_IN);

            camera_capture_button.setColorFilter(Color.parseColor("#99FF99"), PorterDuff.Mode.SRC_IN);
        }

        // The band has no upper limit: any reading of 100 or more is level 5 and unmutes all six
        // players on the next event.
        if (microteslaReading >= 100) {
            anomalyLevel = 5;
            emfProgressBar.getProgressDrawable().setColorFilter(Color.parseColor("#7FFF7F"), PorterDuff.Mode.SRC_IN);
            lowEmfText.setTextColor(Color.parseColor("#FFFFFF"));
            normalEmfText.setTextColor(Color.parseColor("#FFFFFF"));
            highEmfText.setTextColor(Color.parseColor("#B2FFB2"));

            microteslaText.setTextColor(Color.parseColor("#7FFF7F"));

            playAudioButton.setColorFilter(Color.parseColor("#7FFF7F"), PorterDuff.Mode.SRC_IN);
            stopAudioButton.setColorFilter(Color.parseColor("#7FFF7F"), PorterDuff.Mode.SRC_IN);
            recordAudioButton.setColorFilter(Color.parseColor("#7FFF7F"), PorterDuff.Mode.SRC_IN);

            cameraToggleIcon.setColorFilter(Color.parseColor("#7FFF7F"), PorterDuff.Mode.SRC_IN);

            flashlightIcon.setColorFilter(Color.parseColor("#7FFF7F"), PorterDuff.Mode.SRC_IN);
            nightvisionIcon.setColorFilter(Color.parseColor("#7FFF7F"), PorterDuff.Mode.SRC_IN);
            anomaliesIcon.setColorFilter(Color.parseColor("#7FFF7F"), PorterDuff.Mode.SRC_IN);
            optionsIcon.setColorFilter(Color.parseColor("#7FFF7F"), PorterDuff.Mode.SRC_IN);

            camera_capture_button.setColorFilter(Color.parseColor("#7FFF7F"), PorterDuff.Mode.SRC_IN);
        }




    }

    /**
     * Unregisters the sensor again and finishes the activity, so once the screen stops being
     * visible this instance is not kept to return to. A later visit goes through onCreate again.
     */
    @Override
    protected void onStop()
    {
        //Unregister the sensor listener
        sensorManager.unregisterListener(this);
        super.onStop();
        finish();
    }
}
