// Stand-in for a protector's runtime (pnf.this_.object.does.not), which can't be had: only the members the app calls.
package pnf.this_.object.does.not;

public class Exist {
    public static int started;
    public static boolean enabled;

    public static void started() {
    }
}
