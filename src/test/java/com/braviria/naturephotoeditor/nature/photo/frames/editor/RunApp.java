package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric outside surefire: runs AppStart (or the class named as the
 * first argument) with JUnitCore.  mvn -q test-compile exec:exec@run-app
 */
public final class RunApp {
    public static void main(String[] args) throws Exception {
        Class<?> target = Class.forName(args.length > 0 ? args[0] : AppStart.class.getName());
        Result r = new JUnitCore().run(target);
        for (Failure f : r.getFailures()) System.out.println("FAILED " + f.getTestHeader() + ": " + f.getTrace());
        System.out.println(r.getRunCount() + " run, " + r.getFailureCount() + " failed, in " + r.getRunTime() + " ms");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
