package com.braviria.naturephotoeditor.nature.photo.frames.editor;
