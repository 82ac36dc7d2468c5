// Stand-in for the Unity Ads SDK, which this build cannot have: only the types the app hands around.
package com.unity3d.services.banners;

public class BannerView {
    public interface IListener {
    }
}
