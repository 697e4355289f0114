/*
 * Shows PremiumFragment as the whole content of the activity and names the products it offers.
 */
package com.abcmethodlp.camerascanner

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.premium.PremiumFragment

class PurchaseActivity : AppCompatActivity() {
    companion object {
        /**
         * Each call returns a new list holding only the "premium" product.
         */
        fun getProducts() = listOf(Product("premium"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.beginTransaction().add(android.R.id.content, PremiumFragment()).commit()
    }
}

class Product(val product_id: String)

class SignatureActivity : AppCompatActivity()
