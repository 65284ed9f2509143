/*
 * Shows the chosen plan's amount and features from the price and data extras. It also offers a tap
 * target that launches the app named by paytm_package, and shows a toast instead when that app has
 * no launch intent.
 */
package ayaz.inside.dream11new;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

public class Payment_info_Activity extends AppCompatActivity {

    TextView plan_price,features;
    RelativeLayout paytm_open;
    String paytm_package  = "net.one97.paytm";
    ScrollView features_view;

    /**
     * Replaced by the data extra in onCreate, and becomes null when that extra is absent.
     */
    String data ="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_info_);

        Toolbar toolbar = findViewById(R.id.toolbar);
        plan_price = findViewById(R.id.plan_price);
        paytm_open = findViewById(R.id.open_paytm);
        features = findViewById(R.id.features_txt);
        features_view = findViewById(R.id.scroll_features);

        Intent intent = getIntent();
        String price = intent.getStringExtra("price");

        // When the data extra is missing, calling equals on null throws and the catch absorbs it,
        // leaving the features scroll view as the layout sets it.
        try{
            data = intent.getStringExtra("data");
            if(!data.equals("")){
                features_view.setVisibility(View.VISIBLE);
                features.setText(data);
            }
        }catch (Exception e){
             e.printStackTrace();
        }

        if(!price.equals("")){
            // For a price of 500 this reads Enter the plan amount 'Rs.500', with a leading space.
            plan_price.setText(" Enter the plan amount 'Rs."+price+"'");
        }


        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        paytm_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package manager returns null when that package is not installed or has no
                // launcher activity; the else branch reports that case.
                Intent i = getPackageManager().getLaunchIntentForPackage(paytm_package);
                if (i != null) {
                    startActivity(i);
                }else{
                    Toast.makeText(Payment_info_Activity.this, "Paytm app not installed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        if(id== android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
