#!/bin/sh -e
# Builds the app in target/, then runs its test under Robolectric.
mkdir -p target
cd target
npm pack -q @capacitor/android@4.8.2
tar xzf capacitor-android-4.8.2.tgz
java -jar /usr/share/java/ivy.jar -ivy ../ivy.xml -retrieve 'lib/[artifact]-[revision].[ext]'
rm -rf aar gen classes
mkdir aar gen classes
for f in lib/*.aar; do unzip -q $f -d aar/$(basename $f .aar); done
sed -i 's/<id name=/<item type="id" name=/' aar/*/res/values/values.xml
C=package/capacitor/src/main
CP=$(echo lib/*.jar aar/*/classes.jar | tr ' ' :)
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S $C/res $(ls -d aar/*/res | sed 's/^/-S /') \
    -A ../src/main/assets -A $C/assets -I lib/android-all-14-robolectric-10818077.jar -J gen -F app.ap_ \
    --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' $C/AndroidManifest.xml aar/*/AndroidManifest.xml | paste -sd:)
rm gen/com/gardazo/app/R.java
javac -nowarn -d classes -cp $CP $(find ../src/*/java gen $C/java -name '*.java')
java -cp classes:../src/test/resources:$CP -Drobolectric.offline=true -Drobolectric.dependency.dir=lib \
    -Drobolectric.usePreinstrumentedJars=false -Drobolectric.conscryptMode=OFF \
    org.junit.runner.JUnitCore com.gardazo.app.MainActivityTest
