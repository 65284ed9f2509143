/*
 * Holds one pack's name, price, teams and validity as strings, set by the constructor and exposed
 * through getters that only read them.
 */
package ayaz.inside.dream11new.Resources.Model_package;

public class Pack_model {
    String name,price,teams,validity;

    public Pack_model(String name, String price, String teams, String validity) {
        this.name = name;
        this.price = price;
        this.teams = teams;
        this.validity = validity;
    }

    public String getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public String getTeams() {
        return teams;
    }

    public String getValidity() {
        return validity;
    }
}
