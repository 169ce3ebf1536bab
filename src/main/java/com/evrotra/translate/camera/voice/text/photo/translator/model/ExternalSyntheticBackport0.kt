package com.evrotra.translate.camera.voice.text.photo.translator.model
