package com.garnevo.glove.app.product.manager
