/*
 * Runs the login screen. The button handler rejects an empty username or password with a toast;
 * otherwise checkLogin sends both through Data_Fetching_class on a background job and passes the
 * returned text to a result handler. That handler parses the text as JSON, and ProcessJSONdata
 * reads Status and Message, opening HomeActivity on success. The progress bar stands in for the
 * login button while a request is running. The other taps open the plans screen, a demo video, or
 * Web_Activity with title and link extras.
 */
package ayaz.inside.dream11new;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import ayaz.inside.dream11new.Resources.Common_String;
import ayaz.inside.dream11new.Volley_package.Data_Fetching_class;

import com.arasthel.asyncjob.AsyncJob;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class MainActivity extends AppCompatActivity {

    EditText username, password;
    Button login_btn;
    TextView join_now;
    /**
     * These layouts serve only as tap targets for the contact, results and demo links.
     */
    LinearLayout contact, result, demo;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        username = findViewById(R.id.username_edittext);
        password = findViewById(R.id.password_edittext);
        login_btn = findViewById(R.id.button_login);
        join_now = findViewById(R.id.join_now_text);

        contact = findViewById(R.id.contact_lay);
        result = findViewById(R.id.results_lay);
        demo = findViewById(R.id.demo_lay);

        progressBar = findViewById(R.id.progess_bar);

        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String user_num = username.getText().toString();
                String pswd = password.getText().toString();

                // The checks run in order, so when both fields are empty only the username toast
                // shows.
                if (user_num.equals("")) {
                    Toast.makeText(MainActivity.this, "Username Empty", Toast.LENGTH_SHORT).show();
                } else if (pswd.equals("")) {
                    Toast.makeText(MainActivity.this, "Password Empty", Toast.LENGTH_SHORT).show();
                } else {
                    checkLogin(user_num,pswd);
                }

            }
        });

        join_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Pack_activity.class));
            }
        });

        demo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the video address to whatever app handles ACTION_VIEW for it, leaving this
                // activity in the back stack.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/uPm6NX46wMI")));
            }
        });

        result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the heading text under the title key and the page address from
                // Common_String under link.
                Intent i = new Intent(MainActivity.this, Web_Activity.class);
                i.putExtra("title","About");
                i.putExtra("link",Common_String.result_url);
                startActivity(i);
            }
        });

        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, Web_Activity.class);
                i.putExtra("title","Contact us");
                i.putExtra("link",Common_String.contact_url);
                startActivity(i);
            }
        });

    }

    /**
     * Checks again for empty values, so a direct call with either value empty does nothing and
     * leaves the button visible. Otherwise the progress bar replaces the login button until the
     * result handler restores both.
     */
    private void checkLogin(final String user_number,final String user_password) {

        if (!user_number.isEmpty() && !user_password.isEmpty()) {

            progressBar.setVisibility(View.VISIBLE);
            login_btn.setVisibility(View.INVISIBLE);

            new AsyncJob.AsyncJobBuilder<String>().doInBackground(new AsyncJob.AsyncAction<String>() {
                @Override
                public String doAsync() {

                    // The credentials go out under the keys username and password.
                    Map<String, String> params = new HashMap<>();
                    params.put("username", user_number);
                    params.put("password", user_password);

                    Data_Fetching_class apicall = new Data_Fetching_class();
                    // Returns the response text directly, so this call must stay inside doAsync,
                    // off the main thread.
                    String received = apicall.fetch_JSON_object(MainActivity.this,params, Common_String.Login_API);

                    try {
                        // Adds a fixed three-second wait after the response arrives, so the
                        // progress bar stays up for at least that long before the handler runs.
                        Thread.sleep(3000);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }

                    // This request's own answer is handed to the handler below.
                    return received;
                }
            }).doWhenFinished(new AsyncJob.AsyncResultAction() {
                @Override
                public void onResult(Object result) {

                    String received_string = (String) result;

                    // An empty string means the request failed: the button comes back and no
                    // parsing is tried.
                    if (received_string.equals("")) {
                        login_btn.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.INVISIBLE);
                        Toast.makeText(MainActivity.this, "Operation failed", Toast.LENGTH_SHORT).show();
                    } else {

                        JSONParser jsonParser = new JSONParser ();
                        // Starts as an empty object, so a ParseException leaves it empty rather
                        // than null, and ProcessJSONdata then reports Empty Response.
                        JSONObject jsonObject = new JSONObject ();

                        try {
                            jsonObject = (JSONObject) jsonParser.parse (received_string);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        ProcessJSONdata(jsonObject);

                        // Restores the button after ProcessJSONdata, including on success, when
                        // HomeActivity has already been started.
                        login_btn.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                }
            }).create().start();
        }
    }

    private void ProcessJSONdata(JSONObject jsonObject) {

        // A response without a Status key, including text that failed to parse, counts as empty.
        if(!jsonObject.containsKey("Status")){
            Toast.makeText(MainActivity.this, "Empty Response", Toast.LENGTH_SHORT).show();
            login_btn.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }else {

            // Status must hold a JSON boolean; it is unboxed in the if below to pick the branch.
            Boolean status = (Boolean) jsonObject.get("Status");
            String message = (String) jsonObject.get("Message");

            if(status){
                Intent intent = new Intent(MainActivity.this,HomeActivity.class);
                // Starting HomeActivity in a new task and clearing the old one removes this login
                // screen from the back stack, so Back does not return to it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                Toast.makeText(MainActivity.this, ""+message, Toast.LENGTH_LONG).show();
            }else {
                Toast.makeText(MainActivity.this, ""+message, Toast.LENGTH_SHORT).show();
            }
        }

    }

}
