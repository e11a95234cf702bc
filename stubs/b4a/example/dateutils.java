// Stand-in for the B4A DateUtils library module: every module declares it, none calls it.
package b4a.example;

public class dateutils {
}
