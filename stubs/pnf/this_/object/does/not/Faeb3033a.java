// Stand-in for a protector's runtime (pnf.this_.object.does.not), which can't be had: only the members the app calls.
package pnf.this_.object.does.not;

public class Faeb3033a {
    public static void access$0() {
    }
}
