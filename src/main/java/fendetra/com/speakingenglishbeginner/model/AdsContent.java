/*
 * Bundles the text of one advertisement (title, image, description, affiliate link, coupon) so
 * Android can pass it between components as a Parcel; writeToParcel writes the five strings, and
 * the Parcel constructor reads them back through CREATOR.
 */
package fendetra.com.speakingenglishbeginner.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AdsContent implements Parcelable {
	public String title;
	public String image;
	public String description;
	public String affiliateLink;
	public String coupon;

	public AdsContent(String title, String image, String description, String affiliateLink, String coupon) {
		this.title = title;
		this.image = image;
		this.description = description;
		this.affiliateLink = affiliateLink;
		this.coupon = coupon;
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them, since a Parcel has no field
	 * names; swapping two reads would silently swap their values.
	 */
	protected AdsContent(Parcel in) {
		title = in.readString();
		image = in.readString();
		description = in.readString();
		affiliateLink = in.readString();
		coupon = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(image);
		dest.writeString(description);
		dest.writeString(affiliateLink);
		dest.writeString(coupon);
	}

	/**
	 * Android looks up this static field by name to rebuild an AdsContent from a Parcel or to
	 * allocate an array of them.
	 */
	public static final Creator<AdsContent> CREATOR = new Creator<AdsContent>() {
		@Override
		public AdsContent createFromParcel(Parcel in) {
			return new AdsContent(in);
		}

		@Override
		public AdsContent[] newArray(int size) {
			return new AdsContent[size];
		}
	};
}
