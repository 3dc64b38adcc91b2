// Stand-in for OkGo (not served by Maven Central): how far a download has got, from 0 to 1.
package com.lzy.okgo.model;

public class Progress {

    public float fraction;
}
