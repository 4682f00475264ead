package imagetransform;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * A full-screen cover picture: the image cropped to fill the view.
 */
public class CoverTransformation extends CenterCrop {
}
