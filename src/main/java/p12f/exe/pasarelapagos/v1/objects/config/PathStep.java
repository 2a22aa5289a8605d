/*
 * Holds an id plus a label and a URL for each of castellano and euskera.
 */
package p12f.exe.pasarelapagos.v1.objects.config;

public class PathStep {
    public String id;
    public String castellano;
    public String euskera;
    public String urlCastellano;
    public String urlEuskera;

    public PathStep() {}


    public PathStep(String inID) {
        this.id = inID;
    }



}
