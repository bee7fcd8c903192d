// Stand-in for the bottom track library's TrackModel: its mode enums.
package com.banshengyanyu.bottomtrackviewlib;

public class TrackModel {

    public enum ClipVideoMode { PREVIEW }

    public enum ClipMode { CLIP }
}
