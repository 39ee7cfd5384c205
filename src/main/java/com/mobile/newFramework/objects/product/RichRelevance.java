package com.mobile.newFramework.objects.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.mobile.newFramework.objects.product.pojo.ProductRegular;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;

public class RichRelevance implements Parcelable, JsonParsable{
	
	/**
	 * The type of the richRelevance
	 */
    private String type;
    
    /**
     * Indication whether the Rich Relevance contains data
     */
    public boolean hasData;
    
    /**
     * The title of the Rich Relevance
     */
    public String title;
    
    /**
     * The products of the Rich Relevance
     */
    public ArrayList<ProductRegular> products;
    
    /**
     * The target, read when there is no data
     */
    public String target;
    
    /**
     * Constructor
     */
    public RichRelevance(){
    	// The list exists before parseJson so that parsed products can be appended to it
    	// directly.
    	products = new ArrayList<>();
    }
    
    
    /**
     * Constructor
     * 
     * @param parcel
     * 		Containing the information
     */
    protected RichRelevance(Parcel parcel){
    	
    	// The read order mirrors writeToParcel. hasData travels as one byte, and any non-zero
    	// value reads as true.
    	this.type = parcel.readString();
    	this.hasData = parcel.readByte() != 0;
    	
    	this.title = parcel.readString();
    	// A marker of 1 means a list follows. A marker of 0 means products was null when written,
    	// and it is restored as null, not as an empty list.
    	if (parcel.readByte() == 1) {
	        products = new ArrayList<ProductRegular>();
	        parcel.readList(products, ProductRegular.class.getClassLoader());
	        
    	} else {
    		products = null;
    	}
    	
    	this.target = parcel.readString();    	
    }

    /**
	 * For every string contained on a JSONObject, creates 
	 * the RichRelevance
	 * 
	 * @param response
	 * 		The JSONObject containing all the needed info
	 * 
	 * @return Always true
	 * 
	 * @throws
	 * 		JSONException if a product entry is not an object
	 */
	@Override
	public final boolean parseJson(JSONObject response) throws JSONException {
		type = response.optString("type");
		title = response.optString("title");
        hasData = response.optBoolean("has_data");
        
		// Products are parsed only when has_data is true. Otherwise only target is read, and
		// products keeps whatever it held.
		if(hasData){
			
            // This local shadows the field, which is why the add below goes through this.products.
            JSONArray products = response.optJSONArray("data");
            
            if(products != null){
            	
            	if(products.length() > 0){

            		ProductRegular product;
            		for (int i = 0; i < products.length(); i++) {
            			
            			product = new ProductRegular();
            			
            			// Only products whose parseJson returns true are kept. getJSONObject
            			// throws if an entry is not an object, which ends the whole parse.
            			if(product.parseJson(products.getJSONObject(i))){
            				this.products.add(product);
            			}
            		}

            	}
            }

		} else{
			this.target = response.optString("target");
		}
		
		return true;
	}
	
    @Override
    public final int getJsonType() {
        return 3;
    }
    
    /**
     * Allows non default constructed objects
     * to set the products
     * @param products The product list
     */
    public final void setProducts(ArrayList<ProductRegular> products){
    	// This stores the given list reference and marks data as present, whatever the list
    	// contains.
    	this.products = products;
    	this.hasData = true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	
    	dest.writeString(this.type);
    	dest.writeByte((byte) (this.hasData ? 1 : 0));
    	
    	dest.writeString(this.title);
    	if(products == null){
    		dest.writeByte((byte)0);
    	} else {
	        dest.writeByte((byte)1);
	        dest.writeList(products);
    	}
    	
    	dest.writeString(this.target);
    }

    public static final Creator<RichRelevance> CREATOR = new Creator<RichRelevance>() {
        @Override
        public RichRelevance createFromParcel(Parcel in) {
            return new RichRelevance(in);
        }

        @Override
        public RichRelevance[] newArray(int size) {
            return new RichRelevance[size];
        }
    };

    
}
