/*
 * Shows three subscription plans as cards. onCreate fills the shared Common_String.arrayList with
 * fixed Pack_model entries and binds them through SlimAdapter to pack_card_layout. Each card's buy
 * button passes that plan's price string to buy_clicked. buy_clicked picks a feature text by price
 * and opens Payment_info_Activity with data and price extras.
 */
package ayaz.inside.dream11new;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import ayaz.inside.dream11new.Resources.Common_String;
import ayaz.inside.dream11new.Resources.Model_package.Pack_model;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class Pack_activity extends AppCompatActivity {

    RecyclerView recyclerView;
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pack_layout);

        recyclerView = findViewById(R.id.recyclerview);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // A span count of 1, with every item taking 1 span, lays the cards out as a single-column
        // list.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(Pack_activity.this,1);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);

        // Prices are plain digit strings because buy_clicked compares them by exact text.
        Pack_model pack_model1 = new Pack_model("1-Month Plan","200","Cricket,Football (All matches)","1 Month");
        Pack_model pack_model2 = new Pack_model("3-Month Plan","500","Cricket,Football (All matches)","3 Month");
        Pack_model pack_model3 = new Pack_model("1-Year Plan","1500","Cricket,Football (All matches)","1 Year");

        // The list is a shared static, so it is cleared first; otherwise each new Pack_activity
        // would append three more plans.
        Common_String.arrayList.clear();
        Common_String.arrayList.add(pack_model1);
        Common_String.arrayList.add(pack_model2);
        Common_String.arrayList.add(pack_model3);

        SlimAdapter.create()
                .register(R.layout.pack_card_layout, new SlimInjector<Pack_model>() {
                    @Override
                    public void onInject(final Pack_model data, IViewInjector injector) {
                        // The price is shown with an Rs. prefix, so a price of 200 reads Rs.200.
                        injector
                                .text(R.id.name, data.getName())
                                .text(R.id.price, "Rs."+data.getPrice())
                                .text(R.id.team, data.getTeams())
                                .text(R.id.validity, data.getValidity())
                                .clicked(R.id.buy_btn, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // data is the card's own model, captured as final, so each
                                        // button sends the price of the card it sits on.
                                        buy_clicked(data.getPrice());
                                    }
                                });
                    }
                })
                .attachTo(recyclerView)
                .updateData(Common_String.arrayList);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        // The toolbar's up arrow closes this screen and returns to whichever activity opened it;
        // the item is still passed to the superclass.
        if(id== android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Matches the price text exactly against 200, 500 and 1500. Any other price adds no data
     * extra, so the payment screen gets no features text. The price extra is always added.
     */
    public void buy_clicked(String price) {

        Intent intent = new Intent(Pack_activity.this, Payment_info_Activity.class);
        if (price.equals("500")) {
            intent.putExtra("data", "features : \n* small and grand leauges teams \n* cricket + football + NBA \n* cricket tips with probable \n* football line up with perfect news \n* 24/7 live WhatsApp support \n* daily send notification all matches");
        } else if (price.equals("1500")) {
            intent.putExtra("data", "features : \n* small and grand leauges teams \n* cricket + football + NBA \n* cricket tips with probable \n* football line up with perfect news\n* 24/7 live WhatsApp support \n* daily send notification all matches \n*  grand leauge expert teams \n* small leauge expert teams");
        } else if (price.equals("200")) {
            intent.putExtra("data", "features : \n* small and grand leauges teams \n* cricket + football + NBA \n* cricket tips\n* 24/7 WhatsApp live support");
        }
        intent.putExtra("price", price);
        startActivity(intent);

    }
}
