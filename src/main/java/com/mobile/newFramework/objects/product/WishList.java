/*
 * Holds one page of a wish list: page numbers plus the products and their skus, filled by
 * parseJson from a JSON response. The same object can be sent through an Android Parcel, but only
 * the page numbers and the product list go into it; productIds does not.
 */
package com.mobile.newFramework.objects.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.mobile.newFramework.objects.product.pojo.ProductMultiple;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;

public class WishList implements Parcelable, JsonParsable{
	
	/**
	 * Current pagination
	 */
    public int currentPage;
    
    /**
     * The total number of pages
     */
    public int totalPages;
    
    /**
     * The content
     */
    public ArrayList<ProductMultiple> products;
    
    /**
     * The skus of the parsed products
     */
    public HashSet<String> productIds;
    
    /**
     * Pages start at 1, so a list that was never parsed reads as one page of one. Products and
     * productIds stay null until parseJson sees a non-empty array.
     */
    public WishList(){
    	this.currentPage = 1;
    	this.totalPages = 1;
    }
    
    /**
     * Reads fields in the same order writeToParcel writes them. Since productIds is not in the
     * parcel, it is null on the rebuilt object.
     */
    protected WishList(Parcel parcel){
    	
    	this.currentPage = parcel.readInt();
    	this.totalPages = parcel.readInt();
    	
		if (parcel.readByte() == 1) {
	        products = new ArrayList<ProductMultiple>();
	        parcel.readList(products, ProductMultiple.class.getClassLoader());
	        
    	} else {
    		products = null;
    	}
    	
    }
    
    @Override
    public final boolean parseJson(JSONObject response) throws JSONException {
        // A missing pagination, current_page, total_pages or products key throws JSONException.
        // The page numbers are set before the products array is read, so a failure there leaves
        // new page numbers next to old products.
        JSONObject objectPagination = response.getJSONObject("pagination");

        this.currentPage = objectPagination.getInt("current_page");
        this.totalPages = objectPagination.getInt("total_pages");

        JSONArray productsArray = response.getJSONArray("products");

        int productsLength = productsArray.length();
        ProductMultiple product;
        
        // With an empty array neither collection is replaced, so they keep earlier values. A fresh
        // object parsing zero products still has products == null.
        if (productsLength > 0) {
        	products = new ArrayList<>();
        	productIds = new HashSet<>();
        	
        	for(int i=0; i<productsLength; i++){
        		
        		JSONObject productObject = productsArray.getJSONObject(i);
		        
        		product = new ProductMultiple();
		        // Only products whose parseJson succeeds are kept. Duplicate skus collapse to
		        // one entry in productIds, while the list keeps every product.
		        if(product.parseJson(productObject)){
		        	this.products.add(product);
		        	this.productIds.add(product.sku);
		        }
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	
    	dest.writeInt(this.currentPage);
    	dest.writeInt(this.totalPages);
    	
    	// The marker byte lets the parcel constructor tell a null list from an empty one.
    	if(products == null){
    		dest.writeByte((byte)0);
    	} else {
	        dest.writeByte((byte)1);
	        dest.writeList(products);
    	}
    }

    public static final Creator<WishList> CREATOR = new Creator<WishList>() {
        @Override
        public WishList createFromParcel(Parcel in) {
            return new WishList(in);
        }

        @Override
        public WishList[] newArray(int size) {
            return new WishList[size];
        }
    };
}
