package unnamed;

import pl.galnovex.common.jni.route.SectionAccept;

/**
 * The route parameters a user picks: whether highways, toll roads and ferries are accepted, and
 * the countries whose pay roads are avoided. getParams gives them in the engine's form.
 */
public class RouteEntry {
    private AcceptMode highways = AcceptMode.ACCEPT;
    private AcceptMode tolls = AcceptMode.ACCEPT;
    private AcceptMode ferries = AcceptMode.ACCEPT;
    private int[] acceptList = new int[0];

    public AcceptMode getHighways() {
        return highways;
    }

    public void setHighways(AcceptMode highways) {
        this.highways = highways;
    }

    public AcceptMode getTolls() {
        return tolls;
    }

    public void setTolls(AcceptMode tolls) {
        this.tolls = tolls;
    }

    public AcceptMode getFerries() {
        return ferries;
    }

    public void setFerries(AcceptMode ferries) {
        this.ferries = ferries;
    }

    public int[] getAcceptList() {
        return acceptList;
    }

    public void setAcceptList(int[] acceptList) {
        this.acceptList = acceptList;
    }

    public SectionAccept getParams() {
        return new SectionAccept(ferries.getJniType(), tolls.getJniType(), highways.getJniType(), acceptList);
    }
}
