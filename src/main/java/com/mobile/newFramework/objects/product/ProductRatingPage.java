/*
 * Holds one page of a product's ratings and reviews: product name and SKU, the star range, ratings
 * per type, the per-star counts, review comments with their total and average, and pagination.
 * parseJson treats each section as optional and keeps the defaults from the field initializers for
 * any section that is absent. The per-star counts stay as a raw JSONObject, queried by key through
 * getStarCount and carried through a Parcel as a JSON string. writeToParcel and the private Parcel
 * constructor must keep the same field order.
 */
package com.mobile.newFramework.objects.product;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;

public class ProductRatingPage implements Parcelable, JsonParsable {

	private String productName = "";
	private String sku = "";
	public int totalReviews = 0;
	/**
	 * Final and created with the object, so both parseJson and the Parcel constructor add to this
	 * one list.
	 */
	public final ArrayList<RatingStar> ratingStars = new ArrayList<RatingStar>();
	public ArrayList<ProductReviewComment> comments = new ArrayList<ProductReviewComment>();
	public int currentPage;
	public int totalPages;
	private int starsMin = 1;
	public int starsMax = 5;

	/**
	 * Stays -1 unless a "reviews" object supplies "average".
	 */
	private int average = -1;
	private String name = "";
	private String url = "";
	public int basedOn = 0;

	/**
	 * Keeps the "by_stars" object as received; getStarCount reads counts from it by key.
	 */
	private JSONObject byStars;

	public ProductRatingPage() {
	}

	@Override
	public final boolean parseJson(JSONObject json) throws JSONException {
		// comments is replaced at the start of each parse, so its entries come only from this
		// JSON.
		comments = new ArrayList<ProductReviewComment>();

		name = json.optString("name");
		url = json.optString("url");
		JSONObject product = json.optJSONObject("product");
		if (product != null) {
			productName = product.optString("name");
			sku = product.optString("sku");
		}
		JSONObject starsSize = json.optJSONObject("stars_size");
		if (starsSize != null) {
			// starsMin falls back to 1 and starsMax to 5 when "min" or "max" is missing.
			starsMin = starsSize.optInt("min", 1);
			starsMax = starsSize.optInt("max", 5);
		}
		JSONObject ratings = json.optJSONObject("ratings");
		if (ratings != null) {
			basedOn = ratings.optInt("based_on");
			JSONArray byTypes = ratings.optJSONArray("by_type");
			if (byTypes != null && byTypes.length() > 0) {
				// Each "by_type" entry must be a JSON object, or getJSONObject throws out of
				// parseJson.
				for (int i = 0; i < byTypes.length(); i++) {
					JSONObject type = byTypes.getJSONObject(i);
					RatingStar ratingStar = new RatingStar();
					ratingStar.parseJson(type);
					ratingStars.add(ratingStar);
				}
			}

			byStars = ratings.optJSONObject("by_stars");
		}

		JSONObject reviews = json.optJSONObject("reviews");
		if (reviews != null) {
			totalReviews = reviews.optInt("total", 0);
			// The local array shadows the field, which is why entries are added through
			// this.comments.
			JSONArray comments = reviews.optJSONArray("comments");
			average = reviews.optInt("average", -1);
			if (comments != null) {
				ProductReviewComment item;
				for (int i = 0, length = comments.length(); i < length; i++) {
					item = new ProductReviewComment();
					JSONObject commentJson = comments.getJSONObject(i);
					item.parseJson(commentJson);
					this.comments.add(item);
				}
			}

			JSONObject pagination = reviews.optJSONObject("pagination");
			if (pagination != null) {
				// When a "pagination" object exists, both keys are required and a missing one
				// throws JSONException.
				currentPage = pagination.getInt("current_page");
				totalPages = pagination.getInt("total_pages");
			}
		}

		return true;
	}

	@Override
	public final int getJsonType() {
		return 3;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * With by_stars {"5": 12}, getStarCount("5") returns 12 and getStarCount("4") returns 0;
	 * without by_stars every key gives 0.
	 */
	public final int getStarCount(final String key) {
		return byStars != null ? byStars.optInt(key) : 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeString(this.productName);
		dest.writeString(this.sku);
		dest.writeList(this.ratingStars);
		dest.writeInt(this.totalReviews);
		dest.writeList(this.comments);
		dest.writeInt(this.starsMin);
		dest.writeInt(this.starsMax);
		dest.writeInt(this.average);
		dest.writeString(this.name);
		dest.writeString(this.url);
		dest.writeInt(this.currentPage);
		dest.writeInt(this.totalPages);
		dest.writeInt(this.basedOn);
		// byStars is written as its JSON text, or as null when absent, and the constructor parses
		// it back.
		dest.writeString(this.byStars != null ? this.byStars.toString() : null);
	}

	private ProductRatingPage(final Parcel in) {
		this.productName = in.readString();
		this.sku = in.readString();
		// Reads into the lists created by the field initializers, which exist before the
		// constructor body runs.
		in.readList(this.ratingStars, RatingStar.class.getClassLoader());
		this.totalReviews = in.readInt();
		in.readList(this.comments,
				ProductReviewComment.class.getClassLoader());
		this.starsMin = in.readInt();
		this.starsMax = in.readInt();
		this.average = in.readInt();
		this.name = in.readString();
		this.url = in.readString();
		this.currentPage = in.readInt();
		this.totalPages = in.readInt();
		this.basedOn = in.readInt();
		String byStarsJson = in.readString();
		// If the stored text fails to parse, the error is printed and byStars stays null, so
		// getStarCount returns 0.
		try {
			this.byStars = byStarsJson != null ? new JSONObject(byStarsJson) : null;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static final Creator<ProductRatingPage> CREATOR = new Creator<ProductRatingPage>() {
		@Override
		public ProductRatingPage createFromParcel(final Parcel source) {
			return new ProductRatingPage(source);
		}

		@Override
		public ProductRatingPage[] newArray(final int size) {
			return new ProductRatingPage[size];
		}
	};
}
