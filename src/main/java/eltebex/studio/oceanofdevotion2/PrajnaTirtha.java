/*
 * Displays a single passage and speaks it on demand with the platform text-to-speech engine.
 * onCreate inflates the layout, creates the engine, and gives one image button the job of reading
 * the text view aloud and another the job of silencing it. Speech stops on pause, and the engine
 * is shut down on destroy.
 */
package eltebex.studio.oceanofdevotion2;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class PrajnaTirtha extends AppCompatActivity {
    TextToSpeech textToSpeech;
    TextView textView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prajna_tirtha);
        ImageView btn1 = (ImageView) findViewById(R.id.button23);
        ImageView btn2 = (ImageView) findViewById(R.id.button22);
        textView = (TextView) findViewById(R.id.text1);
        // The constructor returns before the engine is usable, and the language is applied later
        // in onInit. The language is set to US English only when the status is not ERROR.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status!=TextToSpeech.ERROR){
                    textToSpeech.setLanguage(Locale.US);
                }
            }
        });
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String speech = textView.getText().toString();
                // The text is read at tap time, so any change to the view's text is spoken.
                // QUEUE_FLUSH cuts off earlier speech instead of appending to it.
                textToSpeech.speak(speech,TextToSpeech.QUEUE_FLUSH,null);
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(textToSpeech != null){
                    textToSpeech.stop();
                }
            }
        });
    }

    @Override
    public void onPause(){
        // Silences playback once the screen is no longer in front. The engine itself stays alive
        // until onDestroy.
        if(textToSpeech != null){
            textToSpeech.stop();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the speech engine, which each creation of this screen binds anew.
        if(textToSpeech != null){
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }
}
