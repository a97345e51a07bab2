/*
 * Reads the text shown in the text view aloud through the platform TextToSpeech engine, with one
 * image button to speak and one to stop. Speech is cut off when the screen pauses, and the engine
 * is shut down when the screen is destroyed.
 */
package eltebex.studio.oceanofdevotion2;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class Nimbarkacharya extends AppCompatActivity {
    TextView et;
    TextToSpeech tts;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nimbarkacharya);
        ImageView speak=(ImageView)findViewById(R.id.button23);
        ImageView stop=(ImageView)findViewById(R.id.button22);
        et=(TextView)findViewById(R.id.text1);
        tts=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The US English voice is set only when the engine started.
                if(status!=TextToSpeech.ERROR){
                    tts.setLanguage(Locale.US);
                }
            }
        });
        speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String toSpeak=et.getText().toString();
                // QUEUE_FLUSH drops whatever is still being spoken, so each tap starts the text
                // again from the top.
                tts.speak(toSpeak,TextToSpeech.QUEUE_FLUSH,null);

            }
        });
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tts!=null){
                    tts.stop();
                }
            }
        });
    }



    @Override
    public void onPause(){
       // Stopping here keeps speech from going on after the screen leaves the foreground.
       if (tts!=null){
            tts.stop();
        }
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Releases the speech engine, which each creation of this screen binds anew.
        if (tts!=null){
            tts.shutdown();
        }
        super.onDestroy();
    }
}
