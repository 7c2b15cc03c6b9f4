package com.garnevo.glove.app.product.entity
