/*
 * Static values shared across the app: endpoint addresses, plus mutable slots that other classes
 * read and overwrite.
 */
package ayaz.inside.dream11new.Resources;

import ayaz.inside.dream11new.Resources.Model_package.Pack_model;

import java.util.ArrayList;

public class Common_String {
    public static String home_url="http://home.example/teams/";
    public static String about_url="http://portal.example/about-us/";
    public static String contact_url="http://portal.example/contact-us/";
    public static String result_url="http://portal.example/results/";
    public static String Login_API="https://api.service.example/set_api/login";
    /**
     * Cleared and then set by every fetch_JSON_object call, so overlapping fetches overwrite each
     * other's result.
     */
    public  static String Received_Data="";
public static ArrayList<Pack_model> arrayList=new ArrayList<>();
}
