/*
 * Runs a single portrait screen that combines a live camera preview, still capture to JPEG,
 * microphone recording and playback, and an EMF meter driven by the magnetic field sensor.
 * onResume starts a background handler thread and opens the first listed camera. That camera's
 * state callback builds a preview session, and onPause closes the session and the device before it
 * stops the thread. Each magnetometer event computes a field magnitude that falls into one of six
 * bands. The band sets the meter and icon colours and a volume level, which unmutes a growing
 * subset of six looping sound players while the anomalies toggle is on. The toggle fields cycle
 * between 0 and 1 and are read by the update methods and by the lifecycle callbacks.
 */
package com.evrilix.ghosthunter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

// ui elements click listeners - flashlight, camera toggle, nightvision, anomalies
// magnetometer
// camera view
public class Camera2 extends AppCompatActivity implements SensorEventListener {

    // ui elements click listeners - flashlight, camera toggle, nightvision, anomalies
    public int flashlightState = 0;
    /**
     * Starts at 1, so the preview first shows with the black overlay hidden. The first tap moves
     * the value to 2, which updateCameraToggleView folds back to 0.
     */
    public int cameraToggleState = 1;
    /**
     * 1 means the six sound players exist and are looping. openOptions, onPause and
     * onSensorChanged touch the players only when this is 1, and updateAnomaliesSounds creates
     * them on 1 and releases them on 0.
     */
    public int anomaliesState = 0;
    /**
     * Set to 0 through 5 by the band checks at the end of onSensorChanged. The volume block
     * earlier in that method reads this value before it is updated, so the mix follows the band of
     * the previous event.
     */
    public int volumeLevel = 0;
    /**
     * Cycles between 0 and 1 through ToggleNightvision; 1 shows the hue overlay image over the
     * preview.
     */
    public int nightvisionState = 0;

    // magnetometer - UI elements
    ImageView flashlightImage, anomaliesImage, cameraToggleImage, optionsImage, 
        nightvisionImage, nightvisionHueImage, blackHueOverlay;
    /**
     * Integer magnitude of the latest reading in microtesla, copied from the local magnitude in
     * onSensorChanged so the band checks can test it.
     */
    int magneticReading;
    TextView microteslaText; // microtesla magnetometer reading value
    // magnetometer - ui sensor changes
    private SensorManager sensorManager = null;
    private TextView magnetometerXText, magnetometerYText, magnetometerZText, 
                    emfLowText, emfNormalText, emfHighText; // axis values and EMF level labels
    private Sensor magnetometer;
    
    // audio recording
    private ImageButton pictureButton, playAudioButton, stopAudioButton, recordAudioButton;
    /**
     * Created together by updateAnomaliesSounds when anomaliesState becomes 1 and released
     * together when it leaves 1. They stay null until the first switch-on, so every release path
     * sits behind a state check.
     */
    MediaPlayer radioEmptyPlayer, strangeRadioPlayer, radioNoisesPlayer, 
        lowFreqPlayer, scrapingPlayer, horrorPlayer;
    /**
     * Non-null only between a record tap and the matching stop tap, or until onDestroy releases
     * it.
     */
    private MediaRecorder mediaRecorder;

    // camera view
    protected CameraDevice cameraDevice;
    protected CaptureRequest.Builder previewRequestBuilder;
    protected CameraCaptureSession captureSession;
    private TextureView cameraTextureView;
    /**
     * Runs the repeating preview request, the still-capture session callbacks and the JPEG write.
     * It is created in onResume and set back to null in onPause.
     */
    private Handler backgroundHandler;
    private HandlerThread backgroundThread;
    /**
     * The first size the camera lists for SurfaceTexture output, chosen in openCamera and applied
     * as the preview buffer size in createPreviewSession.
     */
    private Size previewSize;
    private String cameraId;
    private File photoFile;


    /**
     * Maps the display rotation to the JPEG_ORIENTATION value that takePicture sends with a still
     * capture. For example, a display at ROTATION_90 looks up 0 and ROTATION_0 looks up 90.
     */
    private static final SparseIntArray jpegOrientations = new SparseIntArray();

    static {
        jpegOrientations.append(Surface.ROTATION_0, 90);
        jpegOrientations.append(Surface.ROTATION_90, 0);
        jpegOrientations.append(Surface.ROTATION_180, 270);
        jpegOrientations.append(Surface.ROTATION_270, 180);
    }

    public Camera2() {
        new CameraCaptureSession.CaptureCallback() {
            @Override
            public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
                super.onCaptureCompleted(session, request, result);
                Toast.makeText(Camera2.this, "Saved:" + photoFile, Toast.LENGTH_SHORT).show();
                createPreviewSession();
            }
        };
    }

    /**
     * Opens the camera once the TextureView has a surface to draw into. onResume installs this
     * listener only when the texture is not yet available; otherwise it calls openCamera directly.
     */
    TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
            openCamera();
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
            // Returning false leaves the release of the SurfaceTexture to the app, as the
            // TextureView contract defines.
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {

        }
    };
    /**
     * Receives open, disconnect and error events for the device that openCamera requests. Only
     * onOpened continues the chain into createPreviewSession.
     */
    private final CameraDevice.StateCallback deviceStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            // A disconnected device cannot be used again, so it is closed and the field cleared. A
            // later openCamera call must obtain a new device.
            camera.close();
            cameraDevice = null;
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            // The device handed in is closed, as the field is still null before onOpened. The field
            // is cleared so that the null checks in takePicture and in the session callback skip
            // the closed device.
            camera.close();
            cameraDevice = null;
        }

        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            Log.e("AndroidCameraApi", "onOpened");
            // The field has to be set before createPreviewSession, which reads cameraDevice to
            // build both the request and the session.
            cameraDevice = camera;
            createPreviewSession();
        }
    };

    // creates audio file path, make directory, notify the media scanner
    private String createRecordingFilePath()
    {
        // The directory sits under the app's external files directory, in a GhostVault subfolder.
        String audioExternalPath = getExternalFilesDir(null) + File.separator + "GhostVault";
        File audioPathFile = new File(audioExternalPath);
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(audioPathFile);

        mediaScanIntent.setData(contentUri);
        // The scan request names the directory, not the recording file, and it is sent before the
        // directory is created.
        sendBroadcast(mediaScanIntent);

        // mkdirs also creates any missing parent directories; its boolean result is not checked.
        if(!audioPathFile.exists())
        {
            audioPathFile.mkdirs();
        }
        // The timestamp has one-second resolution, so two calls within the same second produce the
        // same name. This method runs once in onCreate, so each recording in one activity instance
        // reuses that single path.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String prepend = audioPathFile.getAbsolutePath() + File.separator
            + "EVP_Voice_Recording" + timeStamp;
        return prepend + ".mp3";
    }




    /**
     * Chooses a camera and a preview size, checks the permissions, then asks the system to open
     * the device. The result arrives in deviceStateCallback.
     */
    private void openCamera() {
        CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        Log.e("AndroidCameraApi", "is camera open");
        try {
            // The camera used is always the first id in the list the manager returns.
            cameraId = cameraManager.getCameraIdList()[0];
            CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);
            StreamConfigurationMap map = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // The first size in the SurfaceTexture output list is used as is; no size is matched
            // against the view.
            previewSize = map.getOutputSizes(SurfaceTexture.class)[0];
            // Only CAMERA and RECORD_AUDIO are checked. The request also asks for the two storage
            // permissions, and all four share request code 200, which onRequestPermissionsResult
            // matches.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 200);
                // Returns without opening the camera. The camera opens only when openCamera runs
                // again later, for example from onResume.
                return;
            }
            // A null handler delivers the state callbacks on the looper of the calling thread,
            // which is the main thread here.
            cameraManager.openCamera(cameraId, deviceStateCallback, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        Log.e("AndroidCameraApi", "openCamera X");
    }

    

    // click listeners handlers ========================================
    public void ToggleAnomaliesSounds(View view)
    {
        // Each toggle handler follows the same pattern: check the view id, increment the state
        // counter, and let the update method fold 2 back to 0. Any exception is only logged with
        // its message.
        try {
            if (view.getId() == R.id.rltoggleAnomalies) {
                anomaliesState++;
                updateAnomaliesSounds();
                        }
        } catch (Exception e) {
            Log.d("AndroidCameraApi", e.getMessage());
        }
    }
    public void ToggleCameraView(View view)
    {
        try {
            if (view.getId() == R.id.rltoggleCamera) {
                cameraToggleState++;
                updateCameraToggleView();   
            }
        } catch (Exception e) {
            Log.d("AndroidCameraApi", e.getMessage());
        }
    }
    public void ToggleFlashlight(View view)
    {
        try {
            if (view.getId() == R.id.rltoggleFlashlight) {
                flashlightState++;
                updateFlashlightView();
                        }
        } catch (Exception e) {
            Log.d("AndroidCameraApi", e.getMessage());
        }
    }
    public void ToggleNightvision(View view)
    {
        try {
            if (view.getId() == R.id.rltoggleNightvision) {
                nightvisionState++;
                updateNightvisionView();
            }
        } catch (Exception e) {
            Log.d("AndroidCameraApi", e.getMessage());
        }
    }
    /**
     * Unlike the toggles, this keeps no state, because openOptions leaves this activity.
     */
    public void ToggleOptions(View view){
        try{
            if (view.getId() == R.id.rltoggleOptions){
                openOptions();
            }
        }
        catch(Exception e){
            Log.d("AndroidCameraApi",e.getMessage());
        }
    }
    
    // toggle state updates
    public void updateCameraToggleView()
    {
        // Trace of a tap from the initial state 1: the counter becomes 2, the >=2 branch sets it
        // to 0 and recurses, and the 0 branch shows the off icon and the black overlay.
        if (cameraToggleState == 0) {
            cameraToggleImage.setImageResource(R.drawable.ic_baseline_toggle_off_24);
            blackHueOverlay.setVisibility(View.VISIBLE);
                        
        }
        if (cameraToggleState ==  1) {
            cameraToggleImage.setImageResource(R.drawable.ic_baseline_toggle_on_24);
            blackHueOverlay.setVisibility(View.INVISIBLE);
        }
        // The recursive call runs with state 0 and so matches only the first branch. It recurses
        // at most one level.
        if (cameraToggleState >= 2) {
            cameraToggleState = 0;
            updateCameraToggleView();
        }
    }
    public void openOptions()
    {
        // The players exist only while the state is 1, so they are released and the state is reset
        // before the activity ends.
        if (anomaliesState == 1){ // audio playing - release before leaving
        anomaliesState = 0;
        radioEmptyPlayer.release();
        strangeRadioPlayer.release();
        radioNoisesPlayer.release();
        lowFreqPlayer.release();
        scrapingPlayer.release();
        horrorPlayer.release();
        }

        Intent i = new Intent(this, Options.class);
        startActivity(i);
        // finish after startActivity replaces this screen with Options. onPause then closes the
        // camera and unregisters the sensor.
        finish();
    }
    public void updateNightvisionView()
    {
        // Uses the same fold-back cycle as the camera toggle. The field starts at 0, so the first
        // tap shows the hue overlay.
        if (nightvisionState == 0) {
        nightvisionImage.setImageResource(R.drawable.ic_baseline_toggle_off_24);
        nightvisionHueImage.setVisibility(View.INVISIBLE);
        }
        if (nightvisionState == 1) {
        nightvisionImage.setImageResource(R.drawable.ic_baseline_toggle_on_24);
        nightvisionHueImage.setVisibility(View.VISIBLE);
        }
        if (nightvisionState >= 2) {
        nightvisionState = 0;
        updateNightvisionView();
        }
    }
    public void updateFlashlightView()
    {
        // The flashlight state changes only the toggle icon here; the camera request is not
        // changed.
        if (flashlightState == 0) {
        flashlightImage.setImageResource(R.drawable.ic_baseline_toggle_off_24);
        }
        if (flashlightState == 1) {
        flashlightImage.setImageResource(R.drawable.ic_baseline_toggle_on_24);
        }
        if (flashlightState >= 2) {
        flashlightState = 0;
        updateFlashlightView();
        }
    }
    //===================================================

    // camera preview
    protected void createPreviewSession() {
        try {
            // Needs cameraDevice, previewSize and an available texture, which the open path
            // guarantees when it is called from onOpened. It also runs after each still capture to
            // restore the preview.
            SurfaceTexture surfaceTexture = cameraTextureView.getSurfaceTexture();
            surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            Surface previewSurface = new Surface(surfaceTexture);

            // Each call builds a fresh preview request and stores it in the field that
            // updatePreview later reads.
            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequestBuilder.addTarget(previewSurface);

            // The session has a single output, the preview surface. Creating a session on a device
            // that already has one replaces the earlier session.
            cameraDevice.createCaptureSession(Arrays.asList(previewSurface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    // The device can be closed by onPause or cleared by a device callback while
                    // configuration is pending. In that case no repeating request is started.
                    if (null == cameraDevice) {
                        return;
                    }
                    captureSession = session;
                    updatePreview();
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                    Toast.makeText(Camera2.this, "Configuration change", Toast.LENGTH_SHORT).show();
                }
            }, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    // exit app
    public void exitApp() {
        finishAffinity();  // Closes all activities
        android.os.Process.killProcess(android.os.Process.myPid());  // ends the process
    }


    /**
     * Must run before openCamera in onResume, so that backgroundHandler is set when the preview
     * and capture requests are issued.
     */
    protected void startBackgroundThread() {
        backgroundThread = new HandlerThread("Camera Background");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }
    protected void stopBackgroundThread() {
        // quitSafely lets queued messages finish before the looper stops, and join blocks until
        // the thread ends. onPause closes the session and the device first, so no new camera work
        // is posted.
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
            backgroundThread = null;
            backgroundHandler = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    // take picture
    protected void takePicture() {
        // Returns early when no device is open, for example before onOpened or after onPause.
        if (null == cameraDevice) {
            Log.e("AndroidCameraApi", "cameraDevice is null");
            return;
        }
        CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraDevice.getId());
            Size[] jpegSizes = null;
            if (characteristics != null) {
                jpegSizes = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP).getOutputSizes(ImageFormat.JPEG);
            }
            // The fallback of 640 by 480 applies only when the device reports no JPEG sizes.
            // Otherwise the first listed JPEG size is used.
            int width = 640;
            int height = 480;
            if (jpegSizes != null && 0 < jpegSizes.length) {
                width = jpegSizes[0].getWidth();
                height = jpegSizes[0].getHeight();
            }
            // maxImages 1 fits the single capture made per call; the listener closes each image it
            // acquires.
            ImageReader reader = ImageReader.newInstance(width, height, ImageFormat.JPEG, 1);
            List<Surface> outputSurfaces = new ArrayList<>(2);
            outputSurfaces.add(reader.getSurface());
            // The session gets both surfaces, but the capture request below targets only the
            // reader. The preview therefore does not update until createPreviewSession runs again
            // after the capture.
            outputSurfaces.add(new Surface(cameraTextureView.getSurfaceTexture()));

            final CaptureRequest.Builder captureBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            captureBuilder.addTarget(reader.getSurface());
            captureBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);

            int rotation = getWindowManager().getDefaultDisplay().getRotation();
            // Looks up the current display rotation in jpegOrientations and sends the result as
            // the JPEG orientation for this capture.
            captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, jpegOrientations.get(rotation));

            // timestamped image file in the app's external files directory
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            // The file sits directly in the app's external files directory, named with a
            // second-resolution timestamp.
            final File imageFile = new File(getExternalFilesDir(null) + File.separator +  "GhostVault_" + timeStamp + ".jpg");

            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(imageFile);

            mediaScanIntent.setData(contentUri);
            sendBroadcast(mediaScanIntent);  // notify the media scanner

            // writes the captured JPEG to the image file
            ImageReader.OnImageAvailableListener readerListener = new ImageReader.OnImageAvailableListener() {
                @Override
                public void onImageAvailable(ImageReader reader) {
                    Image image = null;
                    try {
                        // A JPEG image carries its compressed bytes in a single plane, so plane 0
                        // holds the whole file.
                        image = reader.acquireLatestImage();
                        Image.Plane[] planes = image.getPlanes();
                        ByteBuffer buffer = planes[0].getBuffer();
                        // The array is sized from the buffer capacity, and get fills it from the
                        // buffer's current position.
                        byte[] bytes = new byte[buffer.capacity()];
                        buffer.get(bytes);
                        save(bytes);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (image != null) {
                            image.close();
                        }
                    }
                }

                // Writes the whole array to imageFile and closes the stream in finally, even when
                // write throws. The IOException goes up to onImageAvailable, which logs it.
                private void save(byte[] bytes) throws IOException {
                    OutputStream outputStream = null;
                    try {
                        outputStream = new FileOutputStream(imageFile);
                        outputStream.write(bytes);
                    } finally {
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    }
                }

            };
            // The listener runs on the background thread, so the file write stays off the main
            // thread.
            reader.setOnImageAvailableListener(readerListener, backgroundHandler);
            // After the capture completes, a toast names the file and createPreviewSession
            // rebuilds the preview-only session.
            final CameraCaptureSession.CaptureCallback captureListener = new CameraCaptureSession.CaptureCallback() {
                @Override
                public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
                    super.onCaptureCompleted(session, request, result);
                    Toast.makeText(Camera2.this, "Saved:" + imageFile, Toast.LENGTH_SHORT).show();
                    createPreviewSession();
                }
            };

            // The session is configured on backgroundHandler. Its onConfigured callback issues
            // exactly one still capture, and a failed configuration does nothing.
            cameraDevice.createCaptureSession(outputSurfaces, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    try {
                        session.capture(captureBuilder.build(), captureListener, backgroundHandler);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {

                }
            }, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    // Magnetometer
    @Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}


	/**
	 * Wires every view, button and listener. It also fixes the recording path once, so record,
	 * stop and play all refer to the same file.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera2);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        cameraTextureView = findViewById(R.id.texture);
        cameraTextureView.setSurfaceTextureListener(surfaceTextureListener);

        // take picture click listener
        pictureButton = findViewById(R.id.picture);
        // Each tap goes straight to takePicture, which returns at once while the camera is not
        // open.
        pictureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });

        // record audio
        playAudioButton = findViewById(R.id.playAudio);
        stopAudioButton = findViewById(R.id.stopAudio);
        recordAudioButton = findViewById(R.id.recordAudio);
        // The recording path is computed once here; a later recording overwrites the file of an
        // earlier one in this activity instance.
        String recordingFilePath = createRecordingFilePath();

        // Until the first recording ends, only the record button is active, because stop and play
        // would fail without a recorder or a file.
        stopAudioButton.setEnabled(false);
        playAudioButton.setEnabled(false);

        recordAudioButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each tap builds a new recorder and configures it in the order MediaRecorder
            // requires: audio source, output format, encoder, output file, then prepare and start.
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(recordingFilePath);

            try {
                mediaRecorder.prepare();
                mediaRecorder.start();
                // The buttons change only after start succeeds. A failure leaves record enabled
                // and stop disabled, and the recorder is neither started nor released.
                recordAudioButton.setEnabled(false);
                stopAudioButton.setEnabled(true);
                Toast.makeText(getApplicationContext(), "Recording started", Toast.LENGTH_LONG).show();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (RuntimeException se) {
                se.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        });

        stopAudioButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            
            // Stop is reachable only after a successful start, so mediaRecorder is non-null here.
            // Clearing the listeners first keeps callbacks from firing during stop and release.
            mediaRecorder.setOnErrorListener(null);
            mediaRecorder.setOnInfoListener(null);
            mediaRecorder.setPreviewDisplay(null);

            try {
                mediaRecorder.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (RuntimeException se) {
                se.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The recorder is released and the field cleared even when stop threw, and play
            // becomes available.
            mediaRecorder.release();
            mediaRecorder = null;
            recordAudioButton.setEnabled(true);
            stopAudioButton.setEnabled(false);
            playAudioButton.setEnabled(true);
            Toast.makeText(Camera2.this, "Saved:" + recordingFilePath, Toast.LENGTH_SHORT).show();
        }
        });

        playAudioButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Each tap creates its own player. It is released by the completion listener when
            // playback ends, or at once if setup fails.
            MediaPlayer mediaPlayer = new MediaPlayer();

            try {
                mediaPlayer.setDataSource(recordingFilePath);
                mediaPlayer.prepare();
                mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                mediaPlayer.start();
                Toast.makeText(getApplicationContext(), "Playing Audio", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
                mediaPlayer.release();
            }
        }
    });

        // exit
        ImageButton exitMod = findViewById(R.id.ui_exit_module); //exit listener
        exitMod.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) 
        {
            // Finds the same exit button again and tints it as tap feedback just before exitApp
            // closes every activity and ends the process.
            ImageView exitIcon = findViewById(R.id.ui_exit_module);
            exitIcon.setColorFilter(Color.parseColor("#B2FFB2"), android.graphics.PorterDuff.Mode.SRC_IN);// tap button effect
            exitApp();
         }
        });



        // flashlight, capture, camera toggle, nightvision hue images
        flashlightImage = findViewById(R.id.ivFlashlight);
        ImageView captureImage = findViewById(R.id.ivCapture);
        cameraToggleImage = findViewById(R.id.ivCameraToggle);
        nightvisionHueImage = findViewById(R.id.ivNightvisionHue);


        //magnetometer - sensor reading 
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		// A null result means the device has no magnetometer; onResume checks this field and
		// finishes the activity in that case.
		magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

		magnetometerXText = findViewById(R.id.c2valMag_X);
		magnetometerYText = findViewById(R.id.c2valMag_Y);
		magnetometerZText = findViewById(R.id.c2valMag_Z);

        microteslaText = findViewById(R.id.c2microtesla);

        // register change listener
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), 
            SensorManager.SENSOR_DELAY_NORMAL);

        // anomalies toggle, black hue overlay and nightvision toggle images
        anomaliesImage = findViewById(R.id.ivAnomalies);
        blackHueOverlay = findViewById(R.id.blackhue);
        // These views, together with the ones found above, are the targets that onSensorChanged
        // and the update methods recolour or toggle.
        nightvisionImage = findViewById(R.id.ivNightvision);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
        // A recording still running when the screen goes is ended, so the microphone is freed.
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
	}

    @Override
    protected void onPause() {
        Log.e("AndroidCameraApi", "onPause");
        // The session and the device are closed before their handler thread stops; onResume opens
        // the camera again.
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        // Runs after the camera objects are closed, so no camera callback is posted to a thread
        // that is shutting down.
        stopBackgroundThread();
        super.onPause();

        // audio playing - release on pause
        if (anomaliesState == 1){ 
        // The players exist only while the state is 1. Resetting it to 0 keeps later sensor events
        // from touching released players.
        anomaliesState = 0;
        radioEmptyPlayer.release();
        strangeRadioPlayer.release();
        radioNoisesPlayer.release();
        lowFreqPlayer.release();
        scrapingPlayer.release();
        horrorPlayer.release();
        }

        // unregister change listener
        sensorManager.unregisterListener(this); //unregister magnetometer on pause
        
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults[0] is the answer for CAMERA, the first entry in the request array in
        // openCamera. Only that result decides whether the activity closes; an interrupted
        // request hands in no results and changes nothing.
        if (requestCode == 200 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            Toast.makeText(this, "Permission is mandatory, Try giving it from App Settings", Toast.LENGTH_LONG).show();
            finish();
        }
    }
    /**
     * Restarts what onPause stopped: the background thread, the camera and the sensor listener.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("AndroidCameraApi", "onResume");
        startBackgroundThread();
        // The open is deferred to the surface listener when the texture has no surface yet, such
        // as on the first resume after onCreate.
        if (cameraTextureView.isAvailable()) {
            openCamera();
        } else {
            cameraTextureView.setSurfaceTextureListener(surfaceTextureListener);
        }

        // magnetometer sensor registry - show sensor in UI
        sensorManager.registerListener(this, 
        sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
		// When the device has no magnetometer, the screen shows a message and closes, because the
		// meter cannot work.
		if (magnetometer != null) {
			sensorManager.registerListener(this, magnetometer,
					SensorManager.SENSOR_DELAY_NORMAL);
		} else {
			Toast.makeText(this, "Not supported!", Toast.LENGTH_SHORT).show();
			finish();
		}
    }

    // magnetometer (emf meter)
    @Override
	public void onSensorChanged(SensorEvent event) {

	    // Writes the three raw axis readings with their axis letter, as the sensor delivers them
	    // in microtesla.
	    synchronized (this) {
			if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {

				magnetometerXText.setText(Float.toString(event.values[0])
						+ "X");
				magnetometerYText.setText(Float.toString(event.values[1])
						+ "Y");
				magnetometerZText.setText(Float.toString(event.values[2])
						+ "Z");

    		}
		}

        // calculate magnetometer magnitude and force change in UI
        float magnetometerX = (Math.round(event.values[0]));
        float magnetometerY = (Math.round(event.values[1]));
        float magnetometerZ = (Math.round(event.values[2]));
        
		//Calculate magnitude value to print to meter
        String magPrint = String.format("%.0f",Math.sqrt((magnetometerX*magnetometerX)+
            (magnetometerY*magnetometerY)+(magnetometerZ*magnetometerZ)));
        microteslaText.setText(magPrint + "\u03bcT");// set UI microtesla TextView

        // Anomalies Sounds
        int magnitude = Integer.parseInt(magPrint);
        // magneticReading and magnitude hold the same integer, and the band checks below use both.
        // Both must keep the same value for exactly one band to match.
        magneticReading=magnitude;

                        
        // Level n unmutes the first n+1 players in the fixed order below and mutes the rest. For
        // example, level 2 plays the radio-empty, strange-radio and radio-noises loops.
        if (anomaliesState == 1){ // set audio volume levels
            if(volumeLevel == 0){
                radioEmptyPlayer.setVolume(1.0f, 1.0f);
                strangeRadioPlayer.setVolume(0.0f, 0.0f);
                radioNoisesPlayer.setVolume(0.0f, 0.0f);
                lowFreqPlayer.setVolume(0.0f, 0.0f);
                scrapingPlayer.setVolume(0.0f, 0.0f);
                horrorPlayer.setVolume(0.0f, 0.0f);
            }
            if(volumeLevel == 1){
                radioEmptyPlayer.setVolume(1.0f, 1.0f);
                strangeRadioPlayer.setVolume(1.0f, 1.0f);
                radioNoisesPlayer.setVolume(0.0f, 0.0f);
                lowFreqPlayer.setVolume(0.0f, 0.0f);
                scrapingPlayer.setVolume(0.0f, 0.0f);
                horrorPlayer.setVolume(0.0f, 0.0f);
            }
            if(volumeLevel == 2){
                radioEmptyPlayer.setVolume(1.0f, 1.0f);
                strangeRadioPlayer.setVolume(1.0f, 1.0f);
                radioNoisesPlayer.setVolume(1.0f, 1.0f);
                lowFreqPlayer.setVolume(0.0f, 0.0f);
                scrapingPlayer.setVolume(0.0f, 0.0f);
                horrorPlayer.setVolume(0.0f, 0.0f);
            }
            if(volumeLevel == 3){
                radioEmptyPlayer.setVolume(1.0f, 1.0f);
                strangeRadioPlayer.setVolume(1.0f, 1.0f);
                radioNoisesPlayer.setVolume(1.0f, 1.0f);
                lowFreqPlayer.setVolume(1.0f, 1.0f);
                scrapingPlayer.setVolume(0.0f, 0.0f);
                horrorPlayer.setVolume(0.0f, 0.0f);
            }
            if(volumeLevel == 4){
                radioEmptyPlayer.setVolume(1.0f, 1.0f);
                strangeRadioPlayer.setVolume(1.0f, 1.0f);
                radioNoisesPlayer.setVolume(1.0f, 1.0f);
                lowFreqPlayer.setVolume(1.0f, 1.0f);
                scrapingPlayer.setVolume(1.0f, 1.0f);
                horrorPlayer.setVolume(0.0f, 0.0f);
            }
            if(volumeLevel == 5){
                radioEmptyPlayer.setVolume(1.0f, 1.0f);
                strangeRadioPlayer.setVolume(1.0f, 1.0f);
                radioNoisesPlayer.setVolume(1.0f, 1.0f);
                lowFreqPlayer.setVolume(1.0f, 1.0f);
                scrapingPlayer.setVolume(1.0f, 1.0f);
                horrorPlayer.setVolume(1.0f, 1.0f);
            }
        }

                        
        // The progress bar takes the integer magnitude directly, so its maximum bounds how far the
        // arc fills.
        ProgressBar c2emfMeter= findViewById(R.id.c2progressbar); // set EMF UI circular ProgressBar
        c2emfMeter.setProgress(magnitude);
        c2emfMeter.getProgressDrawable().setColorFilter(Color.parseColor("#ffffff"), android.graphics.PorterDuff.Mode.SRC_IN);

        //top text - set text colors
        microteslaText = findViewById(R.id.c2microtesla); // set UI microtesla TextView
        emfLowText = findViewById(R.id.c2uilowemftext); // dynamic change color for low setting
        emfNormalText = findViewById(R.id.c2uinormalemftext); // dynamic change color for normal setting
        emfHighText = findViewById(R.id.c2uihighemftext); // dynamic change color for high setting

        // bottom text - set text colors
        playAudioButton = findViewById(R.id.playAudio);
        stopAudioButton = findViewById(R.id.stopAudio);
        recordAudioButton = findViewById(R.id.recordAudio);

        cameraToggleImage = findViewById(R.id.ivCameraToggle);
        flashlightImage = findViewById(R.id.ivFlashlight);
        nightvisionImage = findViewById(R.id.ivNightvision);
        anomaliesImage = findViewById(R.id.ivAnomalies);
        optionsImage = findViewById(R.id.ivOptions);
        ImageView capturePhotoImage = findViewById(R.id.picture);// capture photo image

        // change UI text colors based on emf levels
        if (magnitude<=39){
            // The six bands cover every integer with no gaps or overlaps: up to 39, 40 to 59, 60
            // to 69, 70 to 79, 80 to 99, and 100 or more. Exactly one branch therefore sets
            // volumeLevel and the colours; the worked magnitude 54 lands in the 40 to 59 band and
            // gives level 1.
            volumeLevel = 0;
            c2emfMeter.getProgressDrawable().setColorFilter(Color.parseColor("#ffffff"), android.graphics.PorterDuff.Mode.SRC_IN);
            emfLowText.setTextColor(Color.parseColor("#B2FFB2"));
            emfNormalText.setTextColor(Color.parseColor("#ffffff")); // dynamic change color for normal setting
            emfHighText.setTextColor(Color.parseColor("#ffffff")); // dynamic change color for high setting
            microteslaText.setTextColor(Color.parseColor("#ffffff"));
            playAudioButton.setColorFilter(Color.parseColor("#ffffff"), android.graphics.PorterDuff.Mode.SRC_IN);
            stopAudioButton.setColorFilter(Color.parseColor("#ffffff"), android.graphics.PorterDuff.Mode.SRC_IN);
            recordAudioButton.setColorFilter(Color.parseColor("#ffffff"), android.graphics.PorterDuff.Mode.SRC_IN);
            cameraToggleImage.setColorFilter(Color.parseColor("#ffffff"), android.graphics.PorterDuff.Mode.SRC_IN);
            flashlightImage.setColorFilter(Color.parseColor("#ffffff"), android.graphics.PorterDuff.Mode.SRC_IN);
            nightvisionImage.setColorFilter(Color.parseColor("#ffffff"), android.graphics.PorterDuff.Mode.SRC_IN);
            anomaliesImage.setColorFilter(Color.parseColor("#ffffff"), android.graphics.PorterDuff.Mode.SRC_IN);
            optionsImage.setColorFilter(Color.parseColor("#ffffff"), android.graphics.PorterDuff.Mode.SRC_IN);
            capturePhotoImage.setColorFilter(Color.parseColor("#ffffff"), android.graphics.PorterDuff.Mode.SRC_IN);
        }
        // From here on, each band highlights the normal or high label and tints the meter, the
        // reading and every icon with one shared colour.
        if (magneticReading>=40 && magneticReading<=59){
            volumeLevel = 1;
            c2emfMeter.getProgressDrawable().setColorFilter(Color.parseColor("#E5FFE5"), android.graphics.PorterDuff.Mode.SRC_IN);
            emfLowText.setTextColor(Color.parseColor("#FFFFFF"));
            emfNormalText.setTextColor(Color.parseColor("#B2FFB2")); // dynamic change color for normal setting
            emfHighText.setTextColor(Color.parseColor("#FFFFFF")); // dynamic change color for high setting
            microteslaText.setTextColor(Color.parseColor("#E5FFE5"));
            playAudioButton.setColorFilter(Color.parseColor("#E5FFE5"), android.graphics.PorterDuff.Mode.SRC_IN);
            stopAudioButton.setColorFilter(Color.parseColor("#E5FFE5"), android.graphics.PorterDuff.Mode.SRC_IN);
            recordAudioButton.setColorFilter(Color.parseColor("#E5FFE5"), android.graphics.PorterDuff.Mode.SRC_IN);
            cameraToggleImage.setColorFilter(Color.parseColor("#E5FFE5"), android.graphics.PorterDuff.Mode.SRC_IN);
            flashlightImage.setColorFilter(Color.parseColor("#E5FFE5"), android.graphics.PorterDuff.Mode.SRC_IN);
            nightvisionImage.setColorFilter(Color.parseColor("#E5FFE5"), android.graphics.PorterDuff.Mode.SRC_IN);
            anomaliesImage.setColorFilter(Color.parseColor("#E5FFE5"), android.graphics.PorterDuff.Mode.SRC_IN);
            optionsImage.setColorFilter(Color.parseColor("#E5FFE5"), android.graphics.PorterDuff.Mode.SRC_IN);
            capturePhotoImage.setColorFilter(Color.parseColor("#E5FFE5"), android.graphics.PorterDuff.Mode.SRC_IN);
        }
        if (magneticReading>=60 && magneticReading<=69){
            volumeLevel = 2;
            c2emfMeter.getProgressDrawable().setColorFilter(Color.parseColor("#CCFFCC"), android.graphics.PorterDuff.Mode.SRC_IN);
            emfLowText.setTextColor(Color.parseColor("#FFFFFF"));
            emfNormalText.setTextColor(Color.parseColor("#B2FFB2")); // dynamic change color for normal setting
            emfHighText.setTextColor(Color.parseColor("#FFFFFF")); // dynamic change color for high setting
            microteslaText.setTextColor(Color.parseColor("#CCFFCC"));
            playAudioButton.setColorFilter(Color.parseColor("#CCFFCC"), android.graphics.PorterDuff.Mode.SRC_IN);
            stopAudioButton.setColorFilter(Color.parseColor("#CCFFCC"), android.graphics.PorterDuff.Mode.SRC_IN);
            recordAudioButton.setColorFilter(Color.parseColor("#CCFFCC"), android.graphics.PorterDuff.Mode.SRC_IN);
            cameraToggleImage.setColorFilter(Color.parseColor("#CCFFCC"), android.graphics.PorterDuff.Mode.SRC_IN);
            flashlightImage.setColorFilter(Color.parseColor("#CCFFCC"), android.graphics.PorterDuff.Mode.SRC_IN);
            nightvisionImage.setColorFilter(Color.parseColor("#CCFFCC"), android.graphics.PorterDuff.Mode.SRC_IN);
            anomaliesImage.setColorFilter(Color.parseColor("#CCFFCC"), android.graphics.PorterDuff.Mode.SRC_IN);
            optionsImage.setColorFilter(Color.parseColor("#CCFFCC"), android.graphics.PorterDuff.Mode.SRC_IN);
            capturePhotoImage.setColorFilter(Color.parseColor("#CCFFCC"), android.graphics.PorterDuff.Mode.SRC_IN);
        }
        if (magneticReading>=70 && magneticReading<=79){
            volumeLevel = 3;
            c2emfMeter.getProgressDrawable().setColorFilter(Color.parseColor("#B2FFB2"), android.graphics.PorterDuff.Mode.SRC_IN);
            emfLowText.setTextColor(Color.parseColor("#FFFFFF"));
            emfNormalText.setTextColor(Color.parseColor("#B2FFB2")); // dynamic change color for normal setting
            emfHighText.setTextColor(Color.parseColor("#FFFFFF")); // dynamic change color for high setting
            microteslaText.setTextColor(Color.parseColor("#B2FFB2"));
            playAudioButton.setColorFilter(Color.parseColor("#B2FFB2"), android.graphics.PorterDuff.Mode.SRC_IN);
            stopAudioButton.setColorFilter(Color.parseColor("#B2FFB2"), android.graphics.PorterDuff.Mode.SRC_IN);
            recordAudioButton.setColorFilter(Color.parseColor("#B2FFB2"), android.graphics.PorterDuff.Mode.SRC_IN);
            cameraToggleImage.setColorFilter(Color.parseColor("#B2FFB2"), android.graphics.PorterDuff.Mode.SRC_IN);
            flashlightImage.setColorFilter(Color.parseColor("#B2FFB2"), android.graphics.PorterDuff.Mode.SRC_IN);
            nightvisionImage.setColorFilter(Color.parseColor("#B2FFB2"), android.graphics.PorterDuff.Mode.SRC_IN);
            anomaliesImage.setColorFilter(Color.parseColor("#B2FFB2"), android.graphics.PorterDuff.Mode.SRC_IN);
            optionsImage.setColorFilter(Color.parseColor("#B2FFB2"), android.graphics.PorterDuff.Mode.SRC_IN);
            capturePhotoImage.setColorFilter(Color.parseColor("#B2FFB2"), android.graphics.PorterDuff.Mode.SRC_IN);
        }
        if (magneticReading>=80 && magneticReading<=99){
            volumeLevel = 4;
            c2emfMeter.getProgressDrawable().setColorFilter(Color.parseColor("#99FF99"), android.graphics.PorterDuff.Mode.SRC_IN);
            emfLowText.setTextColor(Color.parseColor("#FFFFFF"));
            emfNormalText.setTextColor(Color.parseColor("#FFFFFF")); // dynamic change color for normal setting
            emfHighText.setTextColor(Color.parseColor("#B2FFB2")); // dynamic change color for high setting
            microteslaText.setTextColor(Color.parseColor("#99FF99"));
            playAudioButton.setColorFilter(Color.parseColor("#99FF99"), android.graphics.PorterDuff.Mode.SRC_IN);
            stopAudioButton.setColorFilter(Color.parseColor("#99FF99"), android.graphics.PorterDuff.Mode.SRC_IN);
            recordAudioButton.setColorFilter(Color.parseColor("#99FF99"), android.graphics.PorterDuff.Mode.SRC_IN);
            cameraToggleImage.setColorFilter(Color.parseColor("#99FF99"), android.graphics.PorterDuff.Mode.SRC_IN);
            flashlightImage.setColorFilter(Color.parseColor("#99FF99"), android.graphics.PorterDuff.Mode.SRC_IN);
            nightvisionImage.setColorFilter(Color.parseColor("#99FF99"), android.graphics.PorterDuff.Mode.SRC_IN);
            anomaliesImage.setColorFilter(Color.parseColor("#99FF99"), android.graphics.PorterDuff.Mode.SRC_IN);
            optionsImage.setColorFilter(Color.parseColor("#99FF99"), android.graphics.PorterDuff.Mode.SRC_IN);
            capturePhotoImage.setColorFilter(Color.parseColor("#99FF99"), android.graphics.PorterDuff.Mode.SRC_IN);
        }
        // No upper bound applies, so every magnitude of 100 or more sets level 5 and unmutes all
        // six players.
        if (magneticReading>=100 ){
            volumeLevel = 5;
            c2emfMeter.getProgressDrawable().setColorFilter(Color.parseColor("#7FFF7F"), android.graphics.PorterDuff.Mode.SRC_IN);
            emfLowText.setTextColor(Color.parseColor("#FFFFFF"));
            emfNormalText.setTextColor(Color.parseColor("#FFFFFF")); // dynamic change color for normal setting
            emfHighText.setTextColor(Color.parseColor("#B2FFB2")); // dynamic change color for high setting
            microteslaText.setTextColor(Color.parseColor("#7FFF7F"));
            playAudioButton.setColorFilter(Color.parseColor("#7FFF7F"), android.graphics.PorterDuff.Mode.SRC_IN);
            stopAudioButton.setColorFilter(Color.parseColor("#7FFF7F"), android.graphics.PorterDuff.Mode.SRC_IN);
            recordAudioButton.setColorFilter(Color.parseColor("#7FFF7F"), android.graphics.PorterDuff.Mode.SRC_IN);
            cameraToggleImage.setColorFilter(Color.parseColor("#7FFF7F"), android.graphics.PorterDuff.Mode.SRC_IN);
            flashlightImage.setColorFilter(Color.parseColor("#7FFF7F"), android.graphics.PorterDuff.Mode.SRC_IN);
            nightvisionImage.setColorFilter(Color.parseColor("#7FFF7F"), android.graphics.PorterDuff.Mode.SRC_IN);
            anomaliesImage.setColorFilter(Color.parseColor("#7FFF7F"), android.graphics.PorterDuff.Mode.SRC_IN);
            optionsImage.setColorFilter(Color.parseColor("#7FFF7F"), android.graphics.PorterDuff.Mode.SRC_IN);
            capturePhotoImage.setColorFilter(Color.parseColor("#7FFF7F"), android.graphics.PorterDuff.Mode.SRC_IN);
        }
    }
    
    /**
     * Stopping also finishes the activity, so the screen is not restored later; onDestroy then
     * frees any recorder still running.
     */
    @Override
    protected void onStop() {
        sensorManager.unregisterListener(this); //unregister magnetometer on stop
        super.onStop();
        finish();
    }

    // dark themed audio sounds
    public void updateAnomaliesSounds()
    {
        // Reached only after the state has been 1, so the players exist; releasing them stops the
        // loops.
        if (anomaliesState == 0) {
            anomaliesImage.setImageResource(R.drawable.ic_baseline_toggle_off_24);

            radioEmptyPlayer.release();
            strangeRadioPlayer.release();
            radioNoisesPlayer.release();
            lowFreqPlayer.release();
            scrapingPlayer.release();
            horrorPlayer.release();
        }
        if (anomaliesState == 1) {
        anomaliesImage.setImageResource(R.drawable.ic_baseline_toggle_on_24);
        
        // All six players start at once, muted and looping, so that onSensorChanged can later
        // bring each one in by volume alone without restarting it.
        radioEmptyPlayer = MediaPlayer.create(Camera2.this, R.raw.tosha73_radioempty);
        radioEmptyPlayer.setVolume(0.0f, 0.0f);
        radioEmptyPlayer.setLooping(true);
        radioEmptyPlayer.start();

        strangeRadioPlayer = MediaPlayer.create(Camera2.this, R.raw.gamerampc_strangeradio);
        strangeRadioPlayer.setVolume(0.0f, 0.0f);
        strangeRadioPlayer.setLooping(true);
        strangeRadioPlayer.start();            

        radioNoisesPlayer = MediaPlayer.create(Camera2.this, R.raw.mattwasser_radionoises);
        radioNoisesPlayer.setVolume(0.0f, 0.0f);
        radioNoisesPlayer.setLooping(true);
        radioNoisesPlayer.start();            

        lowFreqPlayer = MediaPlayer.create(Camera2.this, R.raw.bass95_lowfreq);
        lowFreqPlayer.setVolume(0.0f, 0.0f);
        lowFreqPlayer.setLooping(true);
        lowFreqPlayer.start();            

        scrapingPlayer = MediaPlayer.create(Camera2.this, R.raw.keweldog_crunching_scraping);
        scrapingPlayer.setVolume(0.0f, 0.0f);
        scrapingPlayer.setLooping(true);
        scrapingPlayer.start();            

        horrorPlayer = MediaPlayer.create(Camera2.this, R.raw.brainclaim_horror_stress_tension);
        horrorPlayer.setVolume(0.0f, 0.0f);
        horrorPlayer.setLooping(true);
        horrorPlayer.start();            

        }
        // The recursive call runs with state 0 and releases the players. A tap while they play
        // therefore switches the sounds off.
        if (anomaliesState >= 2) {
        anomaliesState = 0;
        updateAnomaliesSounds();
        }
    }

    /**
     * Runs from the session's onConfigured, after captureSession has been set. The preview request
     * built in createPreviewSession must already exist.
     */
    protected void updatePreview() {
        if (null == cameraDevice) {
            Log.e("AndroidCameraApi", "updatePreview error, return");
        }
        previewRequestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
        try {
            // The repeating request keeps the preview frames flowing on the background thread
            // until the session is closed or replaced.
            captureSession.setRepeatingRequest(previewRequestBuilder.build(), null, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

}
