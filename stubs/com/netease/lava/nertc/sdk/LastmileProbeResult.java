// Stand-in for the NERtc SDK's LastmileProbeResult (a network probe's result; the stand-in runs no probe).
package com.netease.lava.nertc.sdk;

public class LastmileProbeResult {
}
