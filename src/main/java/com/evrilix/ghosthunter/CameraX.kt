/*
 * Reads the device's magnetic field sensor, shows the three axis values and the rounded field
 * strength in µT, and sorts that strength into six bands (0 to 5) that tint the icons, progress
 * bar and labels. When the anomaly toggle is on, the band also decides how many of six looping
 * tracks are audible. The same screen records microphone audio to a timestamped file and plays it
 * back. Toggle handlers add 1 to an integer state, and the matching update method wraps any value
 * of 2 or more back to 0. The sensor listener is registered in onCreate and onResume and removed
 * in onPause and onStop; the six players exist only while anomaliesState is 1.
 */
package com.evrilix.ghosthunter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.PorterDuff
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

/**
 * The activity is its own SensorEventListener, so every registerListener call with this sends
 * magnetometer events to onSensorChanged below.
 */
@Suppress("UNREACHABLE_CODE", "DEPRECATION", "SHADOW_MEMBER_PROPERTY", "UNUSED_ANONYMOUS_PARAMETER")
class CameraX : AppCompatActivity(), SensorEventListener {

    /**
     * 0 means the anomaly sounds are off and 1 means the six players were created and started. The
     * toggle can briefly push it to 2 before updateAnomalies wraps it to 0.
     */
    private var anomaliesState = 0
    /**
     * Starts at 1, which matches onCreate hiding the black overlay, so the first camera toggle
     * press moves it to 2 and wraps it to 0.
     */
    private var cameraState = 1
    private var flashlightState = 0
    private var nightvisionState = 0
    /**
     * Rounded field strength in whole µT. It drives the progress bar and the band checks.
     */
    private var emfReading = 0

    /**
     * Band chosen at the end of onSensorChanged. The volume block runs earlier in the same call,
     * so it uses the band from the previous event.
     */
    private var emfLevel = 0

    /**
     * Null when the device has no magnetic field sensor; onResume then closes the activity.
     */
    private var magnetometer: Sensor? = null

    /**
     * Created once in onCreate, reset on every record press, and released in onDestroy.
     */
    lateinit var audioRecorder: MediaRecorder
    private lateinit var microteslaText: TextView
    private lateinit var lowEmfText: TextView
    private lateinit var normalEmfText: TextView
    private lateinit var highEmfText: TextView
    /**
     * These players are only set between updateAnomalies running with state 1 and the next
     * release. onSensorChanged uses them only while anomaliesState is 1.
     */
    lateinit var emptyRadioPlayer: MediaPlayer
    lateinit var strangerRadioPlayer: MediaPlayer
    lateinit var radioNoisesPlayer: MediaPlayer
    lateinit var lowFreqPlayer: MediaPlayer
    lateinit var scrapingPlayer: MediaPlayer
    lateinit var tensionPlayer: MediaPlayer
    private lateinit var sensorManager: SensorManager

    lateinit var anomaliesIcon: ImageView
    private lateinit var cameraToggle: ImageView
    private lateinit var flashlightIcon: ImageView
    private lateinit var nightvisionToggle: ImageView
    private lateinit var optionsIcon: ImageView
    private lateinit var recordButton: ImageButton
    private lateinit var playButton: ImageButton
    private lateinit var stopButton: ImageButton

    /**
     * Created on first use by getViewById; maps a view id to the view found for it.
     */
    private var viewCache: HashMap<Int, View>? = null

    lateinit var blackHueOverlay: ImageView
    private lateinit var container : FrameLayout

    private lateinit var magXText: TextView
    private lateinit var magYText: TextView
    private lateinit var magZText: TextView

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camerax)

        // The container is used in onResume to post the full-screen flags after a delay.
        container = findViewById(R.id.fragment_container)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        cameraToggle = findViewById(R.id.ivCameraToggle)
        optionsIcon = findViewById(R.id.ivOptions)

        blackHueOverlay = findViewById(R.id.blackhue)
        // The overlay keeps its layout space but is not drawn.
        blackHueOverlay.visibility = View.INVISIBLE

        nightvisionToggle = findViewById(R.id.ivNightvision)
        // The hue starts hidden to match nightvisionState 0. Going through getViewById also puts
        // the view in the cache for updateNightvision.
        getViewById(R.id.ivNightvisionHue).visibility = View.INVISIBLE

        anomaliesIcon = findViewById(R.id.ivAnomalies)

        playButton = findViewById(R.id.playAudio)
        stopButton = findViewById(R.id.stopAudio)
        recordButton = findViewById(R.id.recordAudio)

        // The path is built once per activity instance. Each recording made on this screen
        // therefore writes to the same file, and the timestamp in its name is the time of
        // onCreate.
        val filePath = createRecordingFile()

        audioRecorder = MediaRecorder()
        // Stop and play stay disabled until a recording has actually started, as set in the record
        // listener.
        stopButton.isEnabled = false
        playButton.isEnabled = false

        recordButton.setOnClickListener {

            // Back to the initial state, also after a failed prepare or start
            audioRecorder.reset()
            // MediaRecorder needs this order: source, then output format, then encoder and file,
            // and only after that prepare. Changing the order makes the calls throw
            // IllegalStateException.
            audioRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            audioRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            audioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            audioRecorder.setOutputFile(filePath)
            // If prepare or start throws, the trace is printed and the buttons keep their previous
            // states, so recording can be tried again.
            try {
                audioRecorder.prepare()
                audioRecorder.start()

                // These button states and the toast are applied only once the recording runs.
                recordButton.isEnabled = false
                stopButton.isEnabled = true
                playButton.isEnabled = false
                Toast.makeText(applicationContext, "Recording started", Toast.LENGTH_LONG).show()
            } catch (ise: IllegalStateException) {
                ise.printStackTrace()
            } catch (re: RuntimeException) {
                re.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // stop throws a RuntimeException when nothing valid was recorded. That exception is
        // caught, and the buttons below are switched either way.
        stopButton.setOnClickListener {
            try {
                audioRecorder.stop()
            } catch (ise: IllegalStateException) {
                ise.printStackTrace()
            } catch (re: RuntimeException) {
                re.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // After stopping, recording is allowed again and playback of the saved file is
            // enabled.
            recordButton.isEnabled = true
            stopButton.isEnabled = false
            playButton.isEnabled = true



            Toast.makeText(this, "Saved:" + filePath, Toast.LENGTH_SHORT).show()

        }

        // Each press creates a new player for the recorded file, so pressing twice plays two
        // copies over each other.
        playButton.setOnClickListener {
            val mediaPlayer = MediaPlayer()
            try {
                mediaPlayer.setDataSource(filePath)
                mediaPlayer.prepare()
                // The listener is attached before start so the player frees itself when playback
                // ends. On any failure the catch releases it instead.
                mediaPlayer.setOnCompletionListener { it.release() }
                mediaPlayer.start()
                Toast.makeText(applicationContext, "Playing Audio", Toast.LENGTH_LONG).show()

            } catch (e: Exception) {
                e.printStackTrace()
                mediaPlayer.release()
            }
        }

        findViewById<ImageButton>(R.id.ui_exit_module).setOnClickListener {
            // The exit icon is tinted just before the process is ended by exitApp.
            findViewById<ImageView>(R.id.ui_exit_module).setColorFilter(
                Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN)
            exitApp()}

        flashlightIcon = findViewById(R.id.ivFlashlight)
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        // getDefaultSensor returns null when there is no magnetometer; the null is kept here and
        // checked in onResume.
        magnetometer =
            sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

        magXText = findViewById(R.id.valMag_X)
        magYText = findViewById(R.id.valMag_Y)
        magZText= findViewById(R.id.valMag_Z)
        microteslaText = findViewById(R.id.microtesla)

        // SENSOR_DELAY_NORMAL sets how often onSensorChanged is called.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(
            Sensor.TYPE_MAGNETIC_FIELD),
            SensorManager.SENSOR_DELAY_NORMAL)

    }

    /**
     * Builds a GhostVault folder inside the app's external files dir and creates it if missing. It
     * returns a path in that folder named EVP_Voice_Recording followed by yyyyMMdd_HHmmss, with no
     * separator, and the .mp3 extension.
     */
    private fun createRecordingFile(): String {
        val file = File("${getExternalFilesDir(null)}${File.separator}GhostVault")
        val uri: Uri = Uri.fromFile(file)
        // Asks the media scanner to scan the folder's URI.
        sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath + File.separator + "EVP_Voice_Recording" + SimpleDateFormat("yyyyMMdd_HHmmss").format(
            Date()
        ) + ".mp3"
    }

    /**
     * Reacts only when the clicked view is the anomaly toggle row. Any exception is swallowed, so
     * the state keeps its incremented value even if updateAnomalies fails partway.
     */
    fun ToggleAnomaliesSounds(v: View){
        try {
            if (v.id == R.id.rltoggleAnomalies) {
                anomaliesState = anomaliesState + 1
                updateAnomalies()
            }
        } catch (e: Exception){
        }
    }

    /**
     * Adds 1 to the camera state, and updateCameraToggle turns 2 back into 0. Exceptions are
     * swallowed.
     */
    fun ToggleCameraView(v: View){
        try {
            if (v.id == R.id.rltoggleCamera) {
                cameraState = cameraState + 1
                updateCameraToggle()
            }
        } catch (e: Exception){
        }
    }

    /**
     * Only the icon changes; updateFlashlight does nothing else with the state.
     */
    fun ToggleFlashlight(v: View){
        try {
            if (v.id == R.id.rltoggleFlashlight) {
                flashlightState = flashlightState + 1
                updateFlashlight()
            }
        } catch (e: Exception){
        }
    }

    /**
     * Cycles the night-vision state between 0 and 1 in the same way as the other toggles.
     */
    fun ToggleNightvision(v: View){
        try {
            if (v.id == R.id.rltoggleNightvision) {
                nightvisionState = nightvisionState + 1
                updateNightvision()
            }
        } catch (e: Exception){
        }
    }

    /**
     * If the anomaly sounds are on, releases all six players and sets the state back to 0 before
     * opening Options. That way onSensorChanged does not touch released players.
     */
    fun ToggleOptions(v: View){
        try {
            if (v.id == R.id.rltoggleOptions) {
                if (anomaliesState == 1) {
                    anomaliesState = 0
                    emptyRadioPlayer.release()
                    strangerRadioPlayer.release()
                    radioNoisesPlayer.release()
                    lowFreqPlayer.release()
                    scrapingPlayer.release()
                    tensionPlayer.release()
                }
                val intent = Intent(this, Options::class.java)
                startActivity(intent)
            }
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables", "UseCompatTextViewDrawableApis")
    fun updateCameraToggle() {

        if (cameraState == 0) {
            cameraToggle.setImageResource(R.drawable.ic_baseline_toggle_off_24)
            // With the camera toggle off, the black overlay is drawn over the screen.
            blackHueOverlay.visibility = View.VISIBLE
        }

        if (cameraState == 1) {
            cameraToggle.setImageResource(R.drawable.ic_baseline_toggle_on_24)
            blackHueOverlay.visibility = View.INVISIBLE
        }

        if (cameraState >= 2) {
            cameraState = 0
            updateCameraToggle()
        }
    }

    /**
     * Looks up each id only once; later calls return the cached view.
     */
    fun getViewById(viewId : Int) : View {
        if(viewCache == null){
            viewCache = hashMapOf()
        }

        // getOrPut stores the result of findViewById the first time an id is requested and returns
        // the stored view after that.
        return viewCache!!.getOrPut(viewId) { findViewById(viewId) }
    }

    /**
     * Same 0, 1, then wrap cycle as the camera toggle, but it shows or hides the night-vision hue
     * view.
     */
    fun updateNightvision() {

        if (nightvisionState == 0) {
            nightvisionToggle.setImageResource(R.drawable.ic_baseline_toggle_off_24)
            val vNightvisionHue = getViewById(R.id.ivNightvisionHue)
            vNightvisionHue.visibility = View.INVISIBLE
        }

        if (nightvisionState == 1) {
            nightvisionToggle.setImageResource(R.drawable.ic_baseline_toggle_on_24)
            val vNightvisionHue = getViewById(R.id.ivNightvisionHue)
            // Visible night-vision hue while the toggle is on; the off branch sets it back to
            // invisible.
            vNightvisionHue.visibility = View.VISIBLE
        }

        if (nightvisionState >= 2) {
            nightvisionState = 0
            updateNightvision()
        }

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateFlashlight()  {

        if (flashlightState == 0) {
            flashlightIcon.setImageResource(R.drawable.ic_baseline_toggle_off_24) }

        if (flashlightState == 1) {
            flashlightIcon.setImageResource(R.drawable.ic_baseline_toggle_on_24) }

        if (flashlightState >= 2) {
            flashlightState = 0
            updateFlashlight()
        }
    }

    /**
     * finishAffinity closes this task's activities, and killProcess then ends the app's process.
     */
    fun exitApp() {
        finishAffinity()
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateAnomalies()  {

        if (anomaliesState == 0) {
            anomaliesIcon.setImageResource(R.drawable.ic_baseline_toggle_off_24)
            emptyRadioPlayer.release()
            strangerRadioPlayer.release()
            radioNoisesPlayer.release()
            lowFreqPlayer.release()
            scrapingPlayer.release()
            tensionPlayer.release() }

        // All tracks start muted; onSensorChanged raises their volume with the EMF level
        if (anomaliesState == 1) {
            anomaliesIcon.setImageResource(R.drawable.ic_baseline_toggle_on_24)
            // MediaPlayer.create returns a player that is already prepared, so start can be called
            // directly after the volume and looping are set.
            emptyRadioPlayer = MediaPlayer.create(this,R.raw.tosha73_radioempty)
            emptyRadioPlayer.setVolume(0f, 0f)
            emptyRadioPlayer.isLooping=true
            emptyRadioPlayer.start()
            strangerRadioPlayer = MediaPlayer.create(this,R.raw.gamerampc_strangeradio)
            strangerRadioPlayer.setVolume(0f, 0f)
            strangerRadioPlayer.isLooping=true
            strangerRadioPlayer.start()
            radioNoisesPlayer = MediaPlayer.create(this,R.raw.mattwasser_radionoises)
            radioNoisesPlayer.setVolume(0f, 0f)
            radioNoisesPlayer.isLooping=true
            radioNoisesPlayer.start()
            lowFreqPlayer = MediaPlayer.create(this,R.raw.bass95_lowfreq)
            lowFreqPlayer.setVolume(0f, 0f)
            lowFreqPlayer.isLooping=true
            lowFreqPlayer.start()
            scrapingPlayer = MediaPlayer.create(this,R.raw.keweldog_crunching_scraping)
            scrapingPlayer.setVolume(0f, 0f)
            scrapingPlayer.isLooping=true
            scrapingPlayer.start()
            tensionPlayer = MediaPlayer.create(this,R.raw.brainclaim_horror_stress_tension)
            tensionPlayer.setVolume(0f, 0f)
            tensionPlayer.isLooping=true
            tensionPlayer.start()
        }

        // For example, 1 plus 1 gives 2: the state becomes 0 and the recursive call releases the
        // players that are running.
        if (anomaliesState >= 2) {
            anomaliesState = 0
            updateAnomalies()
        }

    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onSensorChanged(sensorEvent: SensorEvent) {

        // Only the axis text updates are inside the lock; the rest of the method runs outside it.
        synchronized(this) {
            if (sensorEvent.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                magXText.text = sensorEvent.values[0].toString() + "X"
                magYText.text = sensorEvent.values[1].toString() + "Y"
                magZText.text = sensorEvent.values[2].toString() + "Z"
            }
        }

        // Each axis is rounded before the magnitude is taken. For example, (20.4, -30.6, 25.0)
        // becomes (20, -31, 25); the squares sum to 1986, whose square root is about 44.56, which
        // formats as "45" and falls in band 1.
        val emfReadingX = Math.round(sensorEvent.values[0]).toFloat()
        val emfReadingY = Math.round(sensorEvent.values[1]).toFloat()
        val emfReadingZ = Math.round(sensorEvent.values[2]).toFloat()
        val uT =
            Math.sqrt((emfReadingX * emfReadingX + emfReadingY * emfReadingY + emfReadingZ * emfReadingZ).toDouble())

        // "%.0f" rounds to a whole number, and the result is parsed back into an Int for
        // emfReading.
        val microtesla = String.format("%.0f", uT)
        microteslaText.text = microtesla + "\u03BCT"
        emfReading = microtesla.toInt()

        // Each higher EMF level unmutes one more anomaly track
        if (anomaliesState == 1) {

            // Band n makes the first n+1 tracks audible in the order listed and mutes the others.
            // At band 0 only the empty-radio track plays.
            if (emfLevel == 0) {
                emptyRadioPlayer.setVolume(1F, 1F)
                strangerRadioPlayer.setVolume(0F, 0F)
                radioNoisesPlayer.setVolume(0F, 0F)
                lowFreqPlayer.setVolume(0F, 0F)
                scrapingPlayer.setVolume(0F, 0F)
                tensionPlayer.setVolume(0F, 0F)
            }

            if (emfLevel == 1) {
                emptyRadioPlayer.setVolume(1F, 1F)
                strangerRadioPlayer.setVolume(1F, 1F)
                radioNoisesPlayer.setVolume(0F, 0F)
                lowFreqPlayer.setVolume(0F, 0F)
                scrapingPlayer.setVolume(0F, 0F)
                tensionPlayer.setVolume(0F, 0F)
            }

            if (emfLevel == 2) {
                emptyRadioPlayer.setVolume(1F, 1F)
                strangerRadioPlayer.setVolume(1F, 1F)
                radioNoisesPlayer.setVolume(1F, 1F)
                lowFreqPlayer.setVolume(0F, 0F)
                scrapingPlayer.setVolume(0F, 0F)
                tensionPlayer.setVolume(0F, 0F)
            }

            if (emfLevel == 3) {
                emptyRadioPlayer.setVolume(1F, 1F)
                strangerRadioPlayer.setVolume(1F, 1F)
                radioNoisesPlayer.setVolume(1F, 1F)
                lowFreqPlayer.setVolume(1F, 1F)
                scrapingPlayer.setVolume(0F, 0F)
                tensionPlayer.setVolume(0F, 0F)
            }

            if (emfLevel == 4) {
                emptyRadioPlayer.setVolume(1F, 1F)
                strangerRadioPlayer.setVolume(1F, 1F)
                radioNoisesPlayer.setVolume(1F, 1F)
                lowFreqPlayer.setVolume(1F, 1F)
                scrapingPlayer.setVolume(1F, 1F)
                tensionPlayer.setVolume(0F, 0F)
            }

            if (emfLevel == 5) {
                emptyRadioPlayer.setVolume(1F, 1F)
                strangerRadioPlayer.setVolume(1F, 1F)
                radioNoisesPlayer.setVolume(1F, 1F)
                lowFreqPlayer.setVolume(1F, 1F)
                scrapingPlayer.setVolume(1F, 1F)
                tensionPlayer.setVolume(1F, 1F)
            }
        }

        // The progress bar gets the whole µT value; ProgressBar clamps it to the bar's own
        // maximum.
        val emfProgressBar = findViewById<ProgressBar>(R.id.progressbar)
        emfProgressBar.progress = emfReading
        // These lookups run on every event. lowEmfText, normalEmfText and highEmfText are first
        // assigned here, so they can only be used after the first sensor event.
        microteslaText = findViewById(R.id.microtesla)
        lowEmfText = findViewById(R.id.uilowemftext)
        normalEmfText = findViewById(R.id.uinormalemftext)
        highEmfText = findViewById(R.id.uihighemftext)
        cameraToggle = findViewById(R.id.ivCameraToggle)
        flashlightIcon = findViewById(R.id.ivFlashlight)
        nightvisionToggle = findViewById(R.id.ivNightvision)
        anomaliesIcon = findViewById(R.id.ivAnomalies)
        optionsIcon = findViewById(R.id.ivOptions)
        playButton = findViewById(R.id.playAudio)
        stopButton = findViewById(R.id.stopAudio)
        recordButton = findViewById(R.id.recordAudio)


        // The bands do not overlap and cover every whole number from 0 upward, and the magnitude
        // is never negative. Exactly one branch therefore runs per event and sets emfLevel.
        if (emfReading <= 39) {

            emfLevel = 0
            // SRC_IN replaces the drawable's colours with the given colour but keeps its shape.
            emfProgressBar.progressDrawable.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN)
            lowEmfText.setTextColor(Color.parseColor("#B2FFB2"))
            normalEmfText.setTextColor(Color.parseColor("#ffffff"))
            highEmfText.setTextColor(Color.parseColor("#ffffff"))
            microteslaText.setTextColor(Color.parseColor("#ffffff"))
            cameraToggle.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN)
            flashlightIcon.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN)
            nightvisionToggle.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN)
            anomaliesIcon.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN)
            optionsIcon.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN)
            playButton.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN)
            stopButton.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN)
            recordButton.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN)
        }

        // Level 1 covers 40 to 59 µT. The tint moves to the palest green and the normal label is
        // highlighted.
        if (emfReading >= 40 && emfReading <= 59) {

            emfLevel = 1
            emfProgressBar.progressDrawable.setColorFilter(Color.parseColor("#E5FFE5"), PorterDuff.Mode.SRC_IN)
            lowEmfText.setTextColor(Color.parseColor("#FFFFFF"))
            normalEmfText.setTextColor(Color.parseColor("#B2FFB2"))
            highEmfText.setTextColor(Color.parseColor("#FFFFFF"))
            microteslaText.setTextColor(Color.parseColor("#E5FFE5"))
            cameraToggle.setColorFilter(Color.parseColor("#E5FFE5"), PorterDuff.Mode.SRC_IN)
            flashlightIcon.setColorFilter(Color.parseColor("#E5FFE5"), PorterDuff.Mode.SRC_IN)
            nightvisionToggle.setColorFilter(Color.parseColor("#E5FFE5"), PorterDuff.Mode.SRC_IN)
            anomaliesIcon.setColorFilter(Color.parseColor("#E5FFE5"), PorterDuff.Mode.SRC_IN)
            optionsIcon.setColorFilter(Color.parseColor("#E5FFE5"), PorterDuff.Mode.SRC_IN)
            playButton.setColorFilter(Color.parseColor("#E5FFE5"), PorterDuff.Mode.SRC_IN)
            stopButton.setColorFilter(Color.parseColor("#E5FFE5"), PorterDuff.Mode.SRC_IN)
            recordButton.setColorFilter(Color.parseColor("#E5FFE5"), PorterDuff.Mode.SRC_IN)
        }

        // Level 2 covers 60 to 69 µT, with a slightly stronger green tint.
        if (emfReading >= 60 && emfReading <= 69) {

            emfLevel = 2
            emfProgressBar.progressDrawable.setColorFilter(Color.parseColor("#CCFFCC"), PorterDuff.Mode.SRC_IN)
            lowEmfText.setTextColor(Color.parseColor("#FFFFFF"))
            normalEmfText.setTextColor(Color.parseColor("#B2FFB2"))
            highEmfText.setTextColor(Color.parseColor("#FFFFFF"))
            microteslaText.setTextColor(Color.parseColor("#CCFFCC"))
            cameraToggle.setColorFilter(Color.parseColor("#CCFFCC"), PorterDuff.Mode.SRC_IN)
            flashlightIcon.setColorFilter(Color.parseColor("#CCFFCC"), PorterDuff.Mode.SRC_IN)
            nightvisionToggle.setColorFilter(Color.parseColor("#CCFFCC"), PorterDuff.Mode.SRC_IN)
            anomaliesIcon.setColorFilter(Color.parseColor("#CCFFCC"), PorterDuff.Mode.SRC_IN)
            optionsIcon.setColorFilter(Color.parseColor("#CCFFCC"), PorterDuff.Mode.SRC_IN)
            playButton.setColorFilter(Color.parseColor("#CCFFCC"), PorterDuff.Mode.SRC_IN)
            stopButton.setColorFilter(Color.parseColor("#CCFFCC"), PorterDuff.Mode.SRC_IN)
            recordButton.setColorFilter(Color.parseColor("#CCFFCC"), PorterDuff.Mode.SRC_IN)
        }

        // Level 3 covers 70 to 79 µT; the normal label stays highlighted.
        if (emfReading >= 70 && emfReading <= 79) {

            emfLevel = 3
            emfProgressBar.progressDrawable.setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN)
            lowEmfText.setTextColor(Color.parseColor("#FFFFFF"))
            normalEmfText.setTextColor(Color.parseColor("#B2FFB2"))
            highEmfText.setTextColor(Color.parseColor("#FFFFFF"))
            microteslaText.setTextColor(Color.parseColor("#B2FFB2"))
            cameraToggle.setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN)
            flashlightIcon.setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN)
            nightvisionToggle.setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN)
            anomaliesIcon.setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN)
            optionsIcon.setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN)
            playButton.setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN)
            stopButton.setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN)
            recordButton.setColorFilter(Color.parseColor("#B2FFB2"), PorterDuff.Mode.SRC_IN)
        }

        // Level 4 covers 80 to 99 µT. The highlight moves from the normal label to the high label.
        if (emfReading >= 80 && emfReading <= 99) {

            emfLevel = 4
            emfProgressBar.progressDrawable.setColorFilter(Color.parseColor("#99FF99"), PorterDuff.Mode.SRC_IN)
            lowEmfText.setTextColor(Color.parseColor("#FFFFFF"))
            normalEmfText.setTextColor(Color.parseColor("#FFFFFF"))
            highEmfText.setTextColor(Color.parseColor("#B2FFB2"))
            microteslaText.setTextColor(Color.parseColor("#99FF99"))
            cameraToggle.setColorFilter(Color.parseColor("#99FF99"), PorterDuff.Mode.SRC_IN)
            flashlightIcon.setColorFilter(Color.parseColor("#99FF99"), PorterDuff.Mode.SRC_IN)
            nightvisionToggle.setColorFilter(Color.parseColor("#99FF99"), PorterDuff.Mode.SRC_IN)
            anomaliesIcon.setColorFilter(Color.parseColor("#99FF99"), PorterDuff.Mode.SRC_IN)
            optionsIcon.setColorFilter(Color.parseColor("#99FF99"), PorterDuff.Mode.SRC_IN)
            playButton.setColorFilter(Color.parseColor("#99FF99"), PorterDuff.Mode.SRC_IN)
            stopButton.setColorFilter(Color.parseColor("#99FF99"), PorterDuff.Mode.SRC_IN)
            recordButton.setColorFilter(Color.parseColor("#99FF99"), PorterDuff.Mode.SRC_IN)
        }

        // Level 5 is 100 µT and above, with the strongest green tint. All six anomaly tracks are
        // audible at this level.
        if (emfReading >= 100) {

            emfLevel = 5
            emfProgressBar.progressDrawable.setColorFilter(Color.parseColor("#7FFF7F"), PorterDuff.Mode.SRC_IN)
            lowEmfText.setTextColor(Color.parseColor("#FFFFFF"))
            normalEmfText.setTextColor(Color.parseColor("#FFFFFF"))
            highEmfText.setTextColor(Color.parseColor("#B2FFB2"))
            microteslaText.setTextColor(Color.parseColor("#7FFF7F"))
            cameraToggle.setColorFilter(Color.parseColor("#7FFF7F"), PorterDuff.Mode.SRC_IN)
            flashlightIcon.setColorFilter(Color.parseColor("#7FFF7F"), PorterDuff.Mode.SRC_IN)
            nightvisionToggle.setColorFilter(Color.parseColor("#7FFF7F"), PorterDuff.Mode.SRC_IN)
            anomaliesIcon.setColorFilter(Color.parseColor("#7FFF7F"), PorterDuff.Mode.SRC_IN)
            optionsIcon.setColorFilter(Color.parseColor("#7FFF7F"), PorterDuff.Mode.SRC_IN)
            playButton.setColorFilter(Color.parseColor("#7FFF7F"), PorterDuff.Mode.SRC_IN)
            stopButton.setColorFilter(Color.parseColor("#7FFF7F"), PorterDuff.Mode.SRC_IN)
            recordButton.setColorFilter(Color.parseColor("#7FFF7F"), PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Accuracy changes are ignored; every reading is used as it arrives.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * Unregisters the sensor and then finishes, so leaving this screen ends it. Coming back builds
     * a new instance through onCreate.
     */
    override fun onStop() {
        sensorManager.unregisterListener(this);
        super.onStop()

        finish()

    }

    /**
     * Volume down is used up here, so it does not change the volume. Its key code is sent as a
     * local broadcast with action key_event_action, and every other key goes to the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            val intent = Intent("key_event_action")
            intent.putExtra("key_event_extra", keyCode)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends a recording still running when the screen goes, and frees the microphone
        audioRecorder.release()
    }

    /**
     * Pausing turns the anomaly sounds off: the players are released and the state goes to 0, so
     * the sensor callback no longer uses them.
     */
    override fun onPause() {
        super.onPause()

        if (anomaliesState == 1) {
            anomaliesState = 0
            emptyRadioPlayer.release()
            strangerRadioPlayer.release()
            radioNoisesPlayer.release()
            lowFreqPlayer.release()
            scrapingPlayer.release()
            tensionPlayer.release()
        }

        // Stops sensor events while the activity is paused; onResume registers again.
        sensorManager.unregisterListener(this)
        sensorManager.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()

        // The flags are posted with a 500 ms delay. They hide the status and navigation bars in
        // sticky immersive mode and keep the layout from shifting.
        container.postDelayed(
            {
                container.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }, 500)

        sensorManager.registerListener(this,
            sensorManager.getDefaultSensor(
                Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL)

        // With no magnetic field sensor the activity closes, because the readings this screen
        // shows depend on it.
        if (magnetometer != null) {
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL)
        } else {
            finish()
        }
    }

    /**
     * Picks a storage folder without needing an activity instance.
     */
    companion object {

        // App-named folder in the first external media dir, else the internal files dir
        fun resolveStorageDir(context: Context) : File {
            var mediaDir: File? = null
            val appContext = context.applicationContext
            val firstMediaDir = context.externalMediaDirs.firstOrNull()

            if(firstMediaDir != null) {
                // Creates a folder named after the app's name string inside the first external
                // media dir, if there is one.
                mediaDir = File(firstMediaDir, appContext.resources.getString(R.string.app_name)).apply { mkdirs() }
            }

            // Falls back to the internal files dir when there is no external media dir or the
            // folder still does not exist after mkdirs.
            return if(mediaDir != null && mediaDir.exists())
                    mediaDir
                    else appContext.filesDir
        }
    }

}
