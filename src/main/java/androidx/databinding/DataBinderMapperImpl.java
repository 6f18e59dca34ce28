package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. It hands on to the app's mapper, whose
 * collectDependencies brings in the modules' mappers (CommonUiDataBinderMapper and the rest).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The constructor is package-private, so DataBindingUtil creates this class by its name.
    addMapper(new com.cylara.nbctvapp.NbcDataBinderMapper());
  }
}
