package com.soldevik.filepicker.ui;

/**
 * The injecting component implements this to fill FilePickerDialog's injected fields.
 */
public interface FilePickerDialog_GeneratedInjector {
  void injectFilePickerDialog(FilePickerDialog filePickerDialog);
}
